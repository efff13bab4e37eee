/*
 * Wraps a MaterialCardView as a binding whose root, returned by b(), is that card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import W1.a_2;

public final class CardBinding implements a_2 {
    public final @NonNull MaterialCardView card;

    public CardBinding(@NonNull final MaterialCardView card, @NonNull final RecyclerView recycler) {
        this.card = card;
    }

    @Override
    @NonNull public final View b() {
        // The card passed to the constructor is the root; the RecyclerView argument is not stored.
        return card;
    }
}

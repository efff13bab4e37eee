/*
 * Wraps a help article view that is already inflated and exposes the card and its inner views as
 * fields. Unlike most factories here, bind inflates nothing; it only looks views up under the view
 * it is given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.callevel.videogen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// One help article: its card, the motion layout that expands it, its title and its body.
public final class ItemHelpcenterListBinding implements a_2 {
    public final @NonNull MaterialCardView card;
    public final @NonNull MotionLayout toggleView;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialTextView content;

    public ItemHelpcenterListBinding(@NonNull final MaterialCardView card, @NonNull final MotionLayout toggleView,
                                     @NonNull final MaterialTextView title, @NonNull final MaterialTextView content) {
        this.card = card;
        this.toggleView = toggleView;
        this.title = title;
        this.content = content;
    }

    @Override
    @NonNull public final View b() {
        // Returns the card, which is the same view that was passed to bind.
        return card;
    }

    @NonNull
    public static ItemHelpcenterListBinding bind(@NonNull View view) {
        // The view passed in must itself be the MaterialCardView. toggle_view, title and content
        // are searched under it, and a missing id leaves that field null.
        return new ItemHelpcenterListBinding((MaterialCardView) view, view.findViewById(R.id.toggle_view),
                view.findViewById(R.id.title), view.findViewById(R.id.content));
    }
}

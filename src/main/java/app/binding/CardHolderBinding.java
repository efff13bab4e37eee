/*
 * Keeps a view group and two child views, and lets b() decide which of them is the root from the
 * variant number. The four-argument constructor takes the variant from its caller, and inflate
 * builds variant 0 from the paywall layout. The three-argument constructor always records variant
 * 3, which makes the card passed first the root. The paywall getters return the stored fields as
 * they are.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import com.callevel.videogen.R;

import W1.a_2;

public final class CardHolderBinding implements a_2 {
    // Selects which view is the root in b().
    public final int variant;
    public final @NonNull ViewGroup group;
    public final @NonNull View first;
    public final @NonNull View second;

    public CardHolderBinding(@NonNull final ViewGroup group, @NonNull final View first,
                             @NonNull final View second, final int variant) {
        this.variant = variant;
        this.group = group;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the other constructor: the card comes first and goes into
     * first, and the group comes second. With variant 3, b() returns that card.
     */
    public CardHolderBinding(@NonNull final MaterialCardView first,
                             @NonNull final ConstraintLayout group, @NonNull final ConstraintLayout second) {
        variant = 3;
        this.first = first;
        this.group = group;
        this.second = second;
    }

    @Override
    @NonNull public final View b() {
        // Variants 1 and 2 and any unknown value cast group to MaterialCardView, so for those the
        // group passed in must be a card, or the cast throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) group;
            case 1:
                return (MaterialCardView) group;
            case 2:
                return (MaterialCardView) group;
            case 3:
                return (MaterialCardView) first;
            default:
                return (MaterialCardView) group;
        }
    }

    // Variant 0: the paywall activity (activity_paywall), with the loading indicator as first and
    // the overlay behind it as second.
    @NonNull
    public ConstraintLayout getRootView() {
        return (ConstraintLayout) group;
    }

    @NonNull
    public View getLoadingProgressIndicator() {
        return first;
    }

    @NonNull
    public View getProgressOverlay() {
        return second;
    }

    @NonNull
    public static CardHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and nothing is attached, so inflate returns the layout's own root,
        // which the cast below requires to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_paywall, null, false);
        // Variant 0 makes b() and getRootView return this same root.
        return new CardHolderBinding((ConstraintLayout) root, root.findViewById(R.id.loading_progress_indicator),
                root.findViewById(R.id.progress_overlay), 0);
    }
}

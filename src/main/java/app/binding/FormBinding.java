/*
 * Keeps a ConstraintLayout root and three more views for several form-like layouts, and b()
 * chooses the root by variant. The generic constructor takes the variant from its caller. The
 * text-input constructor fixes variant 0 and stores its button in third. The card constructor
 * fixes variant 3, and for that variant b() returns the card held in first rather than root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import W1.a_2;

public final class FormBinding implements a_2 {
    // Selects which view is the root in b().
    public final int variant;
    public final @NonNull ConstraintLayout root;
    public final @NonNull View first;
    public final @NonNull View third;
    public final @NonNull View second;

    public FormBinding(@NonNull final ConstraintLayout root, @NonNull final View first,
                       @NonNull final View second, @NonNull final TextView third, final int variant) {
        this.variant = variant;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameters put the button before the second input, but it still ends up in third, so
     * callers must keep the two apart.
     */
    public FormBinding(@NonNull final ConstraintLayout root, @NonNull final TextInputEditText first,
                       @NonNull final MaterialButton third, @NonNull final TextInputEditText second) {
        variant = 0;
        this.root = root;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Variant 3 is not one of the listed cases, so b() takes the default branch and casts first
     * back to MaterialCardView.
     */
    public FormBinding(@NonNull final MaterialCardView first, @NonNull final ConstraintLayout root,
                       @NonNull final ConstraintLayout second, @NonNull final ConstraintLayout third) {
        variant = 3;
        this.first = first;
        this.root = root;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull public final View b() {
        // Variants 0 to 2 all return root. Every other value, including 3, requires first to be a
        // MaterialCardView, or the cast throws ClassCastException.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return (MaterialCardView) first;
        }
    }
}

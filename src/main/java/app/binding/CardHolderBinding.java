package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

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

    public CardHolderBinding(@NonNull final MaterialCardView first,
                             @NonNull final ConstraintLayout group, @NonNull final ConstraintLayout second) {
        variant = 3;
        this.first = first;
        this.group = group;
        this.second = second;
    }

    @Override
    @NonNull public final View b() {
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
}

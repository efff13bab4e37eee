/*
 * Holds the support card, its three row containers and the divider of the subscription row, all
 * built from views the caller already has. The card is public as root, and b also returns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import W1.a_2;

// The settings support card (settings_support_card): website, help center, manage subscription.
public final class SettingsSupportCardBinding implements a_2 {
    public final @NonNull MaterialCardView root;
    public final @NonNull ConstraintLayout websiteRow;
    public final @NonNull ConstraintLayout helpRow;
    public final @NonNull ConstraintLayout manageSubscriptionRow;
    public final @NonNull MaterialDivider manageSubscriptionDivider;

    /**
     * Three ConstraintLayout parameters come in a row, so swapping websiteRow, helpRow and
     * manageSubscriptionRow at a call site compiles but binds the wrong rows.
     */
    public SettingsSupportCardBinding(@NonNull final MaterialCardView root, @NonNull final ConstraintLayout websiteRow,
                                      @NonNull final ConstraintLayout helpRow,
                                      @NonNull final ConstraintLayout manageSubscriptionRow,
                                      @NonNull final MaterialDivider manageSubscriptionDivider) {
        this.root = root;
        this.websiteRow = websiteRow;
        this.helpRow = helpRow;
        this.manageSubscriptionRow = manageSubscriptionRow;
        this.manageSubscriptionDivider = manageSubscriptionDivider;
    }

    @Override
    @NonNull public final View b() {
        // b returns the same object as the public root field.
        return root;
    }
}

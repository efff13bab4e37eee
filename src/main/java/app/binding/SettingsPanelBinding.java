/*
 * Gathers the account card's views as public final fields: the root card, five ConstraintLayout
 * rows, three dividers, two MaterialButtons and one text view. Unlike the cancel binding, it has
 * no getRoot and no inflate method, so the caller must build it from views it has already found. b
 * is the one interface member it overrides, and it returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// The settings account card (settings_account_card): plan rows, credits, log out, restore.
public final class SettingsPanelBinding implements a_2 {
    /**
     * The card is public, unlike the private rootView in PaywallCancelBinding, so callers can use
     * it directly as well as through b.
     */
    public final @NonNull MaterialCardView root;
    public final @NonNull ConstraintLayout containerCredit;
    public final @NonNull ConstraintLayout containerFree;
    public final @NonNull ConstraintLayout containerLogin;
    public final @NonNull ConstraintLayout containerPro;
    public final @NonNull ConstraintLayout logoutRow;
    public final @NonNull MaterialButton creditsText;
    public final @NonNull MaterialDivider freeSectionDivider;
    public final @NonNull MaterialDivider loginDivider;
    public final @NonNull MaterialDivider proSectionDivider;
    public final @NonNull MaterialButton restoreButton;
    public final @NonNull MaterialTextView telemetryRow;

    /**
     * Takes twelve views in field order and stores them unchanged. Five parameters are
     * ConstraintLayout and three are MaterialDivider, so putting two of the same type in the wrong
     * order still compiles but silently binds the wrong rows or dividers.
     */
    public SettingsPanelBinding(@NonNull final MaterialCardView root, @NonNull final ConstraintLayout containerCredit,
                                @NonNull final ConstraintLayout containerFree, @NonNull final ConstraintLayout containerLogin,
                                @NonNull final ConstraintLayout containerPro, @NonNull final ConstraintLayout logoutRow,
                                @NonNull final MaterialButton creditsText, @NonNull final MaterialDivider freeSectionDivider,
                                @NonNull final MaterialDivider loginDivider, @NonNull final MaterialDivider proSectionDivider,
                                @NonNull final MaterialButton restoreButton, @NonNull final MaterialTextView telemetryRow) {
        this.root = root;
        this.containerCredit = containerCredit;
        this.containerFree = containerFree;
        this.containerLogin = containerLogin;
        this.containerPro = containerPro;
        this.logoutRow = logoutRow;
        this.creditsText = creditsText;
        this.freeSectionDivider = freeSectionDivider;
        this.loginDivider = loginDivider;
        this.proSectionDivider = proSectionDivider;
        this.restoreButton = restoreButton;
        this.telemetryRow = telemetryRow;
    }

    /**
     * Returns the card itself, because this class has no separate root field.
     */
    @Override
    @NonNull public final View b() {
        return root;
    }
}

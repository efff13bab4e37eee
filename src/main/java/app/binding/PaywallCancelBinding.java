/*
 * Holds the views of the cancel-offer screen as final fields, so callers reach them without
 * looking them up. The constructor only stores the references it is given. The static inflate
 * method adds nothing of its own and returns whatever the shared inflater object builds. Both b
 * and getRoot hand out the same private ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.paywall.cancel.FragmentPaywallCancelBindingInflater;
import W1.a_2;

// The offer to a subscriber who is about to cancel (fragment_paywall_cancel);
// FragmentPaywallCancelBindingInflater inflates it.
public final class PaywallCancelBinding implements a_2 {
    /**
     * This field is private, so code outside reaches the root only through b or getRoot, and both
     * return this same field.
     */
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull MaterialButton purchaseButton;
    // Opens the store's subscription management, where the subscription is cancelled.
    public final @NonNull MaterialButton cancelAnywayButton;
    public final @NonNull MaterialTextView limitText;
    public final @NonNull MaterialTextView descriptionText;
    public final @NonNull MaterialTextView priceText;
    public final @NonNull MaterialTextView subtitleText;
    public final @NonNull MaterialTextView titleText;
    public final @NonNull MaterialTextView oldPriceText;
    public final @NonNull MaterialButton closeButton;
    public final @NonNull MaterialTextView cancelAnywayHint;
    public final @NonNull MaterialTextView termsText;
    public final @NonNull MaterialTextView privacyButton;

    public PaywallCancelBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton purchaseButton,
                                @NonNull final MaterialButton cancelAnywayButton, @NonNull final MaterialTextView limitText,
                                @NonNull final MaterialTextView descriptionText, @NonNull final MaterialTextView priceText,
                                @NonNull final MaterialTextView subtitleText, @NonNull final MaterialTextView titleText,
                                @NonNull final MaterialTextView oldPriceText, @NonNull final MaterialButton closeButton,
                                @NonNull final MaterialTextView cancelAnywayHint, @NonNull final MaterialTextView termsText,
                                @NonNull final MaterialTextView privacyButton) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.cancelAnywayButton = cancelAnywayButton;
        this.limitText = limitText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.closeButton = closeButton;
        this.cancelAnywayHint = cancelAnywayHint;
        this.termsText = termsText;
        this.privacyButton = privacyButton;
    }

    /**
     * Returns the root as a plain View, for callers that hold the binding only by its interface
     * type.
     */
    @Override
    @NonNull public final View b() {
        return rootView;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent may be null. All three arguments go unchanged to the single inflater instance.
     */
    @NonNull
    public static PaywallCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        return FragmentPaywallCancelBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}

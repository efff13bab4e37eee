/*
 * Binds the flash-sale paywall. inflate inflates its layout, and the private constructor finds
 * each view by id beneath the root, so inflate is the only way to get an instance. The fields
 * cover a badge; close, purchase and restore buttons; title, subtitle, description and offer
 * texts; a countdown split into minutes and seconds; a benefits list; original and current prices;
 * and terms and privacy texts. getRoot() and b() return the root.
 */
package com.callevel.videogen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.callevel.videogen.R;

import W1.a_2;

// The flash-sale paywall with its countdown (fragment_paywall_flash_sale).
public final class FragmentPaywallFlashSaleBinding implements a_2 {
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull MaterialTextView limitedOfferBadge;
    public final @NonNull MaterialButton closeButton;
    public final @NonNull MaterialTextView titleText;
    public final @NonNull MaterialTextView subtitleText;
    public final @NonNull MaterialTextView countdownMinutes;
    public final @NonNull MaterialTextView countdownSeconds;
    public final @NonNull MaterialTextView descriptionText;
    public final @NonNull RecyclerView benefitsRecycler;
    public final @NonNull MaterialTextView offerText;
    public final @NonNull MaterialTextView originalPrice;
    public final @NonNull MaterialTextView priceText;
    public final @NonNull MaterialButton purchaseButton;
    public final @NonNull MaterialButton restoreButton;
    public final @NonNull MaterialTextView termsText;
    public final @NonNull MaterialTextView privacyButton;

    /**
     * The cast throws ClassCastException if the inflated view is not a ConstraintLayout.
     * findViewById searches the root and its descendants and yields null for an id it does not
     * find.
     */
    private FragmentPaywallFlashSaleBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        limitedOfferBadge = root.findViewById(R.id.limited_offer_badge);
        closeButton = root.findViewById(R.id.close_button);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        countdownMinutes = root.findViewById(R.id.countdown_minutes);
        countdownSeconds = root.findViewById(R.id.countdown_seconds);
        descriptionText = root.findViewById(R.id.description_text);
        benefitsRecycler = root.findViewById(R.id.benefits_recycler);
        offerText = root.findViewById(R.id.offer_text);
        originalPrice = root.findViewById(R.id.original_price);
        priceText = root.findViewById(R.id.price_text);
        purchaseButton = root.findViewById(R.id.purchase_button);
        restoreButton = root.findViewById(R.id.restore_button);
        termsText = root.findViewById(R.id.terms_text);
        privacyButton = root.findViewById(R.id.privacy_button);
    }

    @Override
    @NonNull public final View b() {
        return rootView;
    }

    /**
     * Same root as b(), typed as ConstraintLayout.
     */
    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaywallFlashSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Hands the arguments to LayoutInflater.inflate and wraps whatever view it returns.
        return new FragmentPaywallFlashSaleBinding(
                inflater.inflate(R.layout.fragment_paywall_flash_sale, parent, attachToParent));
    }
}

/*
 * Holds one paywall package's views: a card plus name, description, benefit, price and
 * relative-price texts. The root is private and kept apart from the card field. The constructor
 * takes both as separate arguments and does not check whether they differ. getRoot() returns the
 * root as MaterialCardView, and b() returns it as View.
 */
package com.callevel.videogen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// One package of the subscriptions paywall (item_package); PaywallAdapter inflates it.
public final class PackageItemBinding implements a_2 {
    private final @NonNull MaterialCardView rootView;
    public final @NonNull MaterialCardView card;
    public final @NonNull MaterialTextView benefit;
    public final @NonNull MaterialTextView description;
    public final @NonNull MaterialTextView name;
    public final @NonNull MaterialTextView price;
    public final @NonNull MaterialTextView relativePricePeriodText;
    public final @NonNull MaterialTextView relativePrice;

    /**
     * Six MaterialTextView parameters follow the two cards, so a misordered call compiles and
     * binds the wrong texts.
     */
    public PackageItemBinding(@NonNull final MaterialCardView rootView, @NonNull final MaterialCardView card,
                              @NonNull final MaterialTextView benefit, @NonNull final MaterialTextView description,
                              @NonNull final MaterialTextView name, @NonNull final MaterialTextView price,
                              @NonNull final MaterialTextView relativePricePeriodText,
                              @NonNull final MaterialTextView relativePrice) {
        this.rootView = rootView;
        this.card = card;
        this.benefit = benefit;
        this.description = description;
        this.name = name;
        this.price = price;
        this.relativePricePeriodText = relativePricePeriodText;
        this.relativePrice = relativePrice;
    }

    @Override
    @NonNull public final View b() {
        return rootView;
    }

    @Override
    @NonNull public MaterialCardView getRoot() {
        return rootView;
    }
}

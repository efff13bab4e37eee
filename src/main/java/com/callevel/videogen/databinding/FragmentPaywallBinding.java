/*
 * Bundles the paywall's views: benefits and packages lists, a player view, close, restore and
 * purchase buttons, and privacy, terms and title texts. The root can be reached through getRoot(),
 * typed as ConstraintLayout, or through b(), typed as View. Both return the same object. inflate
 * hands its three arguments to PaywallInflater's singleton and returns its result.
 */
package com.callevel.videogen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.paywall.items.PaywallInflater;
import W1.a_2;

// The subscriptions paywall (fragment_paywall); PaywallInflater inflates it.
public final class FragmentPaywallBinding implements a_2 {
    /**
     * Private, unlike the other fields; getRoot() and b() both return it.
     */
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull RecyclerView benefitsRecycler;
    public final @NonNull MaterialButton closeButton;
    public final @NonNull RecyclerView packagesRecycler;
    public final @NonNull PlayerView playerView;
    public final @NonNull MaterialTextView privacyButton;
    public final @NonNull MaterialButton restoreButton;
    public final @NonNull MaterialButton purchaseButton;
    public final @NonNull MaterialTextView termsText;
    public final @NonNull MaterialTextView titleText;

    /**
     * Several parameters share a type: two RecyclerViews, three MaterialButtons and three
     * MaterialTextViews. A misordered call therefore still compiles and binds the wrong views.
     */
    public FragmentPaywallBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView benefitsRecycler,
                                  @NonNull final MaterialButton closeButton, @NonNull final RecyclerView packagesRecycler,
                                  @NonNull final PlayerView playerView, @NonNull final MaterialTextView privacyButton,
                                  @NonNull final MaterialButton restoreButton, @NonNull final MaterialButton purchaseButton,
                                  @NonNull final MaterialTextView termsText, @NonNull final MaterialTextView titleText) {
        this.rootView = rootView;
        this.benefitsRecycler = benefitsRecycler;
        this.closeButton = closeButton;
        this.packagesRecycler = packagesRecycler;
        this.playerView = playerView;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.purchaseButton = purchaseButton;
        this.termsText = termsText;
        this.titleText = titleText;
    }

    @Override
    @NonNull public final View b() {
        return rootView;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        return PaywallInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}

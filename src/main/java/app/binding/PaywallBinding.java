/*
 * Inflates the Black Friday paywall and binds fifteen views, the root among them. The other
 * bindings here take found views as constructor arguments, but here the private constructor does
 * the id lookups itself. As a result, inflate is the only way to get an instance. The root sits in
 * a private field that is reached through b or getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.callevel.videogen.R;

import W1.a_2;

// The Black Friday paywall with its banner (fragment_paywall_black_friday).
public final class PaywallBinding implements a_2 {
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView bannerImage;
    public final @NonNull MaterialButton closeButton;
    public final @NonNull MaterialTextView titleText;
    public final @NonNull MaterialTextView subtitleText;
    public final @NonNull MaterialTextView discountText;
    public final @NonNull RecyclerView benefits;
    public final @NonNull MaterialTextView oldPriceText;
    public final @NonNull MaterialTextView priceText;
    public final @NonNull MaterialTextView periodText;
    public final @NonNull MaterialButton purchaseButton;
    public final @NonNull MaterialTextView footerText;
    public final @NonNull MaterialButton restoreButton;
    public final @NonNull MaterialTextView termsText;
    public final @NonNull MaterialTextView privacyButton;

    /**
     * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
     * ClassCastException and no binding is made. Each lookup searches under that root, and an
     * absent id leaves its field null.
     */
    private PaywallBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        bannerImage = root.findViewById(R.id.banner_image);
        closeButton = root.findViewById(R.id.close_button);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        discountText = root.findViewById(R.id.discount_text);
        benefits = root.findViewById(R.id.benefits);
        oldPriceText = root.findViewById(R.id.old_price_text);
        priceText = root.findViewById(R.id.price_text);
        periodText = root.findViewById(R.id.period_text);
        purchaseButton = root.findViewById(R.id.purchase_button);
        footerText = root.findViewById(R.id.footer_text);
        restoreButton = root.findViewById(R.id.restore_button);
        termsText = root.findViewById(R.id.terms_text);
        privacyButton = root.findViewById(R.id.privacy_button);
    }

    @Override
    @NonNull public final View b() {
        return rootView;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The view that inflate returns goes straight to the constructor, so with attachToParent
        // true and a non-null parent, it is parent that gets cast and searched.
        return new PaywallBinding(inflater.inflate(R.layout.fragment_paywall_black_friday, parent, attachToParent));
    }
}

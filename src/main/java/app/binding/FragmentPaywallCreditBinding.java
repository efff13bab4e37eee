/*
 * Holds direct references to the views of the credits paywall layout, so screen code can reach
 * them without repeated lookups. A binding is made in one of two ways. bind looks each view up by
 * id under a root that is already inflated, and wraps the credit_package_group subtree in its own
 * ToggleCardBinding. inflate hands the whole job to PaywallCreditBindingInflater. The short public
 * field names do not follow the view ids, so the getters pair each field with the id it was bound
 * from.
 */
package app.binding;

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

import com.callevel.videogen.R;

import app.paywall.credits.PaywallCreditBindingInflater;

import W1.a_2;

public final class FragmentPaywallCreditBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull RecyclerView list;
    public final @NonNull MaterialButton first;
    public final @NonNull ToggleCardBinding card;
    public final @NonNull PlayerView player;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialButton play;
    public final @NonNull MaterialButton close;
    public final @NonNull MaterialTextView duration;
    public final @NonNull MaterialTextView label;

    public FragmentPaywallCreditBinding(@NonNull final ConstraintLayout root, @NonNull final RecyclerView list,
                               @NonNull final MaterialButton first, @NonNull final ToggleCardBinding card,
                               @NonNull final PlayerView player, @NonNull final MaterialTextView title,
                               @NonNull final MaterialButton play, @NonNull final MaterialButton close,
                               @NonNull final MaterialTextView duration, @NonNull final MaterialTextView label) {
        this.root = root;
        this.list = list;
        this.first = first;
        this.card = card;
        this.player = player;
        this.title = title;
        this.play = play;
        this.close = close;
        this.duration = duration;
        this.label = label;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    // The credits paywall (fragment_paywall_credit): the list shows the benefits, card holds the
    // three credit packages.
    @NonNull
    public RecyclerView getPackageList() {
        return list;
    }

    /**
     * first holds the view found by purchase_button, so the purchase handler belongs on first.
     */
    @NonNull
    public MaterialButton getPurchaseButton() {
        return first;
    }

    @NonNull
    public ToggleCardBinding getCreditPackageGroup() {
        return card;
    }

    @NonNull
    public PlayerView getVideoPlayer() {
        return player;
    }

    @NonNull
    public MaterialTextView getTitleText() {
        return title;
    }

    /**
     * play holds the restore_button view, not a playback control, so restore wiring goes through
     * this getter or through play.
     */
    @NonNull
    public MaterialButton getRestoreButton() {
        return play;
    }

    @NonNull
    public MaterialButton getCloseButton() {
        return close;
    }

    /**
     * duration holds the terms_text view.
     */
    @NonNull
    public MaterialTextView getTermsText() {
        return duration;
    }

    /**
     * label holds privacy_button, which is typed as a text view rather than a button.
     */
    @NonNull
    public MaterialTextView getPrivacyButton() {
        return label;
    }

    @NonNull
    public static FragmentPaywallCreditBinding bind(@NonNull View root) {
        // The root must be the layout's ConstraintLayout, or the cast throws ClassCastException.
        // The findViewById results are passed on unchecked, so every id must exist under root. The
        // nested card is bound first, as an argument, by ToggleCardBinding.bind on its own
        // subtree.
        return new FragmentPaywallCreditBinding((ConstraintLayout) root, root.findViewById(R.id.package_list),
                root.findViewById(R.id.purchase_button),
                ToggleCardBinding.bind(root.findViewById(R.id.credit_package_group)),
                root.findViewById(R.id.video_player), root.findViewById(R.id.title_text),
                root.findViewById(R.id.restore_button), root.findViewById(R.id.close_button),
                root.findViewById(R.id.terms_text), root.findViewById(R.id.privacy_button));
    }

    @NonNull
    public static FragmentPaywallCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation and binding both happen in PaywallCreditBindingInflater; this method only
        // forwards its three arguments and returns that result.
        return PaywallCreditBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}

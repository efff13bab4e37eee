/*
 * Inflates the manage-subscription layout and stores its root, app bar, toolbar, three text views
 * and action button as final fields. inflate fills them all in one pass, and b returns the root to
 * code that treats bindings alike.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevel.videogen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// Manage subscription: the subscription's status, expiry and store, and the button that acts on it.
public final class ManageSubscriptionBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull AppBarLayout appBarLayout;
    public final @NonNull MaterialToolbar toolbar;
    public final @NonNull MaterialTextView statusText;
    public final @NonNull MaterialTextView expirationText;
    public final @NonNull MaterialTextView storeText;
    public final @NonNull MaterialButton actionButton;

    /**
     * Three MaterialTextView parameters sit side by side, so their order alone decides which field
     * shows the status, the expiry and the store; a swap still compiles.
     */
    public ManageSubscriptionBinding(@NonNull final ConstraintLayout root, @NonNull final AppBarLayout appBarLayout,
                                     @NonNull final MaterialToolbar toolbar, @NonNull final MaterialTextView statusText,
                                     @NonNull final MaterialTextView expirationText,
                                     @NonNull final MaterialTextView storeText, @NonNull final MaterialButton actionButton) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.expirationText = expirationText;
        this.storeText = storeText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static ManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is cast to ConstraintLayout, so attachToParent must leave inflate returning
        // the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, attachToParent);
        // Each id matches its field in snake case, for example status_text to statusText and
        // expiration_text to expirationText.
        return new ManageSubscriptionBinding((ConstraintLayout) root, root.findViewById(R.id.app_bar_layout),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.status_text),
                root.findViewById(R.id.expiration_text), root.findViewById(R.id.store_text),
                root.findViewById(R.id.action_button));
    }
}

/*
 * View binding for the welcome screen. inflate inflates fragment_welcome and keeps its player
 * view, continue button and legal text in final fields. b returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.callevel.videogen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

public final class WelcomeBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull PlayerView playerView;
    public final @NonNull MaterialButton continueButton;
    public final @NonNull MaterialTextView legalAgreementText;

    public WelcomeBinding(@NonNull final ConstraintLayout root, @NonNull final PlayerView playerView,
                          @NonNull final MaterialButton continueButton,
                          @NonNull final MaterialTextView legalAgreementText) {
        this.root = root;
        this.playerView = playerView;
        this.continueButton = continueButton;
        this.legalAgreementText = legalAgreementText;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the returned view is parent rather than the layout's root.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, attachToParent);
        // Each child is found by its own id, and the root cast needs the layout's top-level view
        // to be a ConstraintLayout.
        return new WelcomeBinding((ConstraintLayout) root, root.findViewById(R.id.playerView),
                root.findViewById(R.id.continueButton), root.findViewById(R.id.legalAgreementText));
    }
}

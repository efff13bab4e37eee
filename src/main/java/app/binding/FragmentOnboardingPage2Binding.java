/*
 * Binds one onboarding page that has a video player, a title and a description. It inflates
 * fragment_onboarding_page2 itself and finds each child by id, and b() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.textview.MaterialTextView;

import com.callevel.videogen.R;

import W1.a_2;

public final class FragmentOnboardingPage2Binding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull PlayerView player;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialTextView description;

    public FragmentOnboardingPage2Binding(@NonNull final ConstraintLayout root, @NonNull final PlayerView player,
                                          @NonNull final MaterialTextView title,
                                          @NonNull final MaterialTextView description) {
        this.root = root;
        this.player = player;
        this.title = title;
        this.description = description;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentOnboardingPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the onboarding screen binding, the root is cast to ConstraintLayout. With
        // attachToParent true and a non-null parent, LayoutInflater returns parent instead.
        View root = inflater.inflate(R.layout.fragment_onboarding_page2, parent, attachToParent);
        // Ids map to fields of the same name. title and description are both MaterialTextViews, so
        // swapping their ids would compile and show each text in the other's view.
        return new FragmentOnboardingPage2Binding((ConstraintLayout) root, root.findViewById(R.id.player),
                root.findViewById(R.id.title), root.findViewById(R.id.description));
    }
}

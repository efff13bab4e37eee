/*
 * Binds one onboarding page made of a video player, a prompt card and a TypewriterTextView. It
 * inflates fragment_onboarding_page itself and looks each child up by id, and b() returns the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;

import com.callevel.videogen.R;

import W1.a_2;
import app.onboarding.TypewriterTextView;

public final class FragmentOnboardingPageBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull PlayerView player;
    public final @NonNull MaterialCardView promptTextCard;
    public final @NonNull TypewriterTextView typewriter;

    public FragmentOnboardingPageBinding(@NonNull final ConstraintLayout root, @NonNull final PlayerView player,
                                         @NonNull final MaterialCardView promptTextCard,
                                         @NonNull final TypewriterTextView typewriter) {
        this.root = root;
        this.player = player;
        this.promptTextCard = promptTextCard;
        this.typewriter = typewriter;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent, and
        // the cast and lookups then apply to parent instead of this layout's root.
        View root = inflater.inflate(R.layout.fragment_onboarding_page, parent, attachToParent);
        // The three ids match the field names. Each lookup returns null if its id is absent, and
        // the constructor stores that null as is.
        return new FragmentOnboardingPageBinding((ConstraintLayout) root, root.findViewById(R.id.player),
                root.findViewById(R.id.promptTextCard), root.findViewById(R.id.typewriter));
    }
}

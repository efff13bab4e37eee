/*
 * Binds the onboarding screen's continue button and page pager. It inflates fragment_onboarding
 * itself and finds the children by id, with no separate inflater, and b() returns the root layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import com.callevel.videogen.R;

import W1.a_2;

public final class FragmentOnboardingBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull MaterialButton button;
    public final @NonNull ViewPager2 pager;

    public FragmentOnboardingBinding(@NonNull final ConstraintLayout root, @NonNull final MaterialButton button,
                        @NonNull final ViewPager2 pager) {
        this.root = root;
        this.button = button;
        this.pager = pager;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent rather
        // than the layout's own root, and both the cast and the lookups below then act on parent.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, attachToParent);
        // The button field comes from the continueButton id. findViewById returns null for an id
        // it cannot find, and that null would be stored.
        return new FragmentOnboardingBinding((ConstraintLayout) root, root.findViewById(R.id.continueButton),
                root.findViewById(R.id.pager));
    }
}

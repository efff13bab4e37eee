/*
 * Binds the review fragment's layout, a ConstraintLayout with a continue button. inflate builds
 * the binding, and b() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.callevel.videogen.R;

import W1.a_2;

public final class RootWithButtonBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull MaterialButton button;

    public RootWithButtonBinding(@NonNull final ConstraintLayout root,
                                 @NonNull final MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static RootWithButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, LayoutInflater returns the parent itself, so the parent must
        // then be a ConstraintLayout and the continue button is searched for inside it.
        View root = inflater.inflate(R.layout.fragment_review, parent, attachToParent);
        return new RootWithButtonBinding((ConstraintLayout) root, root.findViewById(R.id.continueButton));
    }
}

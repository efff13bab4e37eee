/*
 * Inflates the splash layout and keeps its ConstraintLayout root and its linear progress
 * indicator, the one other view bound here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.callevel.videogen.R;

import W1.a_2;

public final class FragmentSplashBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull LinearProgressIndicator progress;

    public FragmentSplashBinding(@NonNull final ConstraintLayout root,
                           @NonNull final LinearProgressIndicator progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, attachToParent);
        // The indicator's id is linearProgress, in camel case. The inflated root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentSplashBinding((ConstraintLayout) root, root.findViewById(R.id.linearProgress));
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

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
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import W1.a_2;

public final class LayoutButtonBinding implements a_2 {
    // Which layout this binding was built from.
    public final int variant;
    public final @NonNull ConstraintLayout root;
    public final @NonNull MaterialButton button;
    public final @NonNull TextInputEditText input;

    public LayoutButtonBinding(@NonNull final ConstraintLayout root,
                               @NonNull final MaterialButton button, @NonNull final TextInputEditText input,
                               final int variant) {
        this.variant = variant;
        this.root = root;
        this.button = button;
        this.input = input;
    }

    @Override
    @NonNull public final View b() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}

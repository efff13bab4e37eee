/*
 * Binds a ConstraintLayout that holds one button and one text input, and b() returns that root
 * whatever the variant is. inflate builds it from the edit-prompt sheet layout, finds the button
 * and the input by id, and marks the result as variant 0. The constructor only stores the views it
 * is given and looks nothing up itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevel.videogen.R;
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
        // Both branches return root, so the variant has no effect on which view is the root.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    // The edit-prompt sheet's layout (variant 0).
    @NonNull
    public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent and the attach flag go straight to LayoutInflater. With attachToParent true,
        // inflate returns the parent rather than the layout root, so the cast below then needs the
        // parent to be a ConstraintLayout, and both lookups search the parent.
        View root = inflater.inflate(R.layout.sheet_edit_prompt, parent, attachToParent);
        return new LayoutButtonBinding((ConstraintLayout) root, root.findViewById(R.id.button),
                root.findViewById(R.id.input), 0);
    }
}

/*
 * Wraps one list row: an int variant, the text view typed as a plain View, and a private root that
 * both b and getRoot return.
 */
package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import W1.a_2;

// One line of text with its icon (item_string): a paywall benefit; StringListAdapter inflates it.
public final class StringItemBinding implements a_2 {
    /**
     * Stored as given, with no range check.
     */
    public final int variant;
    /**
     * Typed as View, so a caller must cast it before setting text on it.
     */
    public final @NonNull View text;
    private final @NonNull ConstraintLayout rootView;

    public StringItemBinding(final int variant, @NonNull final View text, @NonNull final ConstraintLayout rootView) {
        this.variant = variant;
        this.text = text;
        this.rootView = rootView;
    }

    @Override
    @NonNull public final View b() {
        return rootView;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}

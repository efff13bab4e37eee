/*
 * Holds one survey page's root, its answer list and its title as final fields, and b() returns the
 * root. The class has no inflate method, so an instance is made only through its constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// One question of the cancel survey: its title and its answers.
public final class FragmentCancelSurveyPageBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull RecyclerView list;
    public final @NonNull MaterialTextView title;

    public FragmentCancelSurveyPageBinding(@NonNull final ConstraintLayout root, @NonNull final RecyclerView list,
                                           @NonNull final MaterialTextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}

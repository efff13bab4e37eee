/*
 * Inflates the prompt presets layout and keeps its scroll root and its six chip groups, so screen
 * code can fill each group without looking it up again. inflate is the only factory here; the
 * constructor just stores views that were already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.callevel.videogen.R;
import com.google.android.material.chip.ChipGroup;

import W1.a_2;

// The presets sheet: one chip group per kind of prompt part.
public final class FragmentPromptBuilderBinding implements a_2 {
    public final @NonNull NestedScrollView root;
    public final @NonNull ChipGroup container;
    public final @NonNull ChipGroup header;
    public final @NonNull ChipGroup footer;
    public final @NonNull ChipGroup empty;
    public final @NonNull ChipGroup list;
    public final @NonNull ChipGroup hint;

    public FragmentPromptBuilderBinding(@NonNull final NestedScrollView root, @NonNull final ChipGroup container,
                                        @NonNull final ChipGroup header, @NonNull final ChipGroup footer,
                                        @NonNull final ChipGroup empty, @NonNull final ChipGroup list,
                                        @NonNull final ChipGroup hint) {
        this.root = root;
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.empty = empty;
        this.list = list;
        this.hint = hint;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentPromptBuilderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is not null, LayoutInflater.inflate returns
        // parent instead of the new view. The cast and lookups below therefore expect
        // attachToParent to be false.
        View root = inflater.inflate(R.layout.fragment_prompt_builder, parent, attachToParent);
        // The field names match the ids one to one. All six ChipGroup arguments share one type, so
        // only their order here ties each field to its id.
        return new FragmentPromptBuilderBinding((NestedScrollView) root, root.findViewById(R.id.container),
                root.findViewById(R.id.header), root.findViewById(R.id.footer),
                root.findViewById(R.id.empty), root.findViewById(R.id.list),
                root.findViewById(R.id.hint));
    }
}

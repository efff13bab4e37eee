/*
 * Inflates one tool card and keeps its card root, preview image and name text as final fields for
 * the code that fills each card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevel.videogen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// One tool card of a studio row (item_tool): its animated preview and name.
public final class ItemToolBinding implements a_2 {
    public final @NonNull MaterialCardView root;
    public final @NonNull ImageView imageView;
    public final @NonNull MaterialTextView title;

    public ItemToolBinding(@NonNull final MaterialCardView root, @NonNull final ImageView imageView,
                           @NonNull final MaterialTextView title) {
        this.root = root;
        this.imageView = imageView;
        this.title = title;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tool, parent, attachToParent);
        // The ids tool_image and tool_name differ from the field names imageView and title. The
        // root must be a MaterialCardView, or the cast throws ClassCastException.
        return new ItemToolBinding((MaterialCardView) root, root.findViewById(R.id.tool_image),
                root.findViewById(R.id.tool_name));
    }
}

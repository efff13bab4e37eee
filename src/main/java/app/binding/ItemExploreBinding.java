/*
 * Inflates one explore item and keeps its card root, thumbnail image and try button, so the code
 * that fills each item can set the image and the click handler without new lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevel.videogen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import W1.a_2;

public final class ItemExploreBinding implements a_2 {
    public final @NonNull MaterialCardView root;
    public final @NonNull ShapeableImageView thumbnail;
    public final @NonNull MaterialButton tryButton;

    public ItemExploreBinding(@NonNull final MaterialCardView root, @NonNull final ShapeableImageView thumbnail,
                              @NonNull final MaterialButton tryButton) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.tryButton = tryButton;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore, parent, attachToParent);
        // The button's id is tryButton, in camel case unlike the thumbnail's. The root must be the
        // MaterialCardView, or the cast throws ClassCastException.
        return new ItemExploreBinding((MaterialCardView) root, root.findViewById(R.id.thumbnail),
                root.findViewById(R.id.tryButton));
    }
}

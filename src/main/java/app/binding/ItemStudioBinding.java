/*
 * Inflates one featured studio item and keeps its root, player view, sound toggle, title and
 * button as final fields, so an adapter can bind each item without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.callevel.toggleicon.rounded.SoundOnOff;
import com.callevel.videogen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// One featured tool of the studio (item_studio): its sample clip, sound toggle, name and try button.
public final class ItemStudioBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    /**
     * A media3 PlayerView shows nothing until a player is attached to it, so creating the binding
     * does not start any clip.
     */
    public final @NonNull PlayerView playerView;
    public final @NonNull SoundOnOff soundToggle;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialButton button;

    public ItemStudioBinding(@NonNull final ConstraintLayout root, @NonNull final PlayerView playerView,
                             @NonNull final SoundOnOff soundToggle, @NonNull final MaterialTextView title,
                             @NonNull final MaterialButton button) {
        this.root = root;
        this.playerView = playerView;
        this.soundToggle = soundToggle;
        this.title = title;
        this.button = button;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static ItemStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_studio, parent, attachToParent);
        // The ids player_view, sound_toggle, title and button map, in that order, to the four
        // parameters after the root. title and button are generic ids and are searched only under
        // this item's root, so another item's views with the same ids are never matched.
        return new ItemStudioBinding((ConstraintLayout) root, root.findViewById(R.id.player_view),
                root.findViewById(R.id.sound_toggle), root.findViewById(R.id.title), root.findViewById(R.id.button));
    }
}

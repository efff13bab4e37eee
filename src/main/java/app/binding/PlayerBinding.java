/*
 * Binds the views of a media item: a ConstraintLayout root that holds a media3 PlayerView, a cover
 * image and a thumbnail image, title and subtitle texts, play and like buttons, a card and a sound
 * view. The constructor only stores the ten views it is given, in their parameter order, and b()
 * always returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.callevel.toggleicon.rounded.SoundOnOff;

import W1.a_2;

public final class PlayerBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull ImageView cover;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialButton play;
    public final @NonNull MaterialTextView subtitle;
    public final @NonNull ImageView thumbnail;
    public final @NonNull MaterialCardView card;
    public final @NonNull MaterialButton like;
    /**
     * A media3 PlayerView shows nothing until a Player is set on it with setPlayer.
     */
    public final @NonNull PlayerView player;
    public final @NonNull SoundOnOff sound;

    /**
     * Each argument maps to the field of the same name. Adding a view means changing this
     * constructor and every call that builds the binding.
     */
    public PlayerBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView cover,
                         @NonNull final MaterialTextView title, @NonNull final MaterialButton play,
                         @NonNull final MaterialTextView subtitle, @NonNull final ImageView thumbnail,
                         @NonNull final MaterialCardView card, @NonNull final MaterialButton like,
                         @NonNull final PlayerView player, @NonNull final SoundOnOff sound) {
        this.root = root;
        this.cover = cover;
        this.title = title;
        this.play = play;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.card = card;
        this.like = like;
        this.player = player;
        this.sound = sound;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}

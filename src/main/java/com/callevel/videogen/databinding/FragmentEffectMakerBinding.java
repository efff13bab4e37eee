/*
 * Keeps direct references to the effect-maker screen's views: back, generate and image buttons,
 * cost and header texts, an image inside a card, a player view and a sound toggle. Callers
 * construct it with every view already found. The constructor only stores them, and b() returns
 * the root to satisfy a_2.
 */
package com.callevel.videogen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.callevel.toggleicon.rounded.SoundOnOff;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// Views of fragment_effect_maker, in the order of their ids (FragmentEffectMakerBindingInflater looks
// them up).
public final class FragmentEffectMakerBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull ImageView backButton;
    public final @NonNull MaterialTextView costText;
    public final @NonNull MaterialButton generateButton;
    public final @NonNull MaterialTextView header;
    public final @NonNull ImageView imageView;
    public final @NonNull MaterialCardView imageCard;
    public final @NonNull MaterialButton imageButton;
    public final @NonNull PlayerView playerView;
    public final @NonNull SoundOnOff soundToggle;

    /**
     * Arguments must follow the parameter list. backButton and imageView are both ImageView,
     * costText and header both MaterialTextView, and generateButton and imageButton both
     * MaterialButton, so a swap compiles yet binds the wrong view.
     */
    public FragmentEffectMakerBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView backButton,
                                      @NonNull final MaterialTextView costText,
                                      @NonNull final MaterialButton generateButton,
                                      @NonNull final MaterialTextView header, @NonNull final ImageView imageView,
                                      @NonNull final MaterialCardView imageCard,
                                      @NonNull final MaterialButton imageButton,
                                      @NonNull final PlayerView playerView, @NonNull final SoundOnOff soundToggle) {
        this.root = root;
        this.backButton = backButton;
        this.costText = costText;
        this.generateButton = generateButton;
        this.header = header;
        this.imageView = imageView;
        this.imageCard = imageCard;
        this.imageButton = imageButton;
        this.playerView = playerView;
        this.soundToggle = soundToggle;
    }

    /**
     * Returns the same root object passed to the constructor, typed as View.
     */
    @Override
    @NonNull public final View b() {
        return root;
    }
}

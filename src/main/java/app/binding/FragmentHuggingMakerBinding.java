/*
 * Holds the two-image maker screen's views as final fields. There are two image slots, each with
 * an image view, an add button and a card, plus a video player with a sound toggle, a back button,
 * a cost line, a header and a generate button. The constructor stores its 13 arguments by name,
 * and b() returns the root. The class has no inflate method, so an instance is made only through
 * its constructor.
 */
package app.binding;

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

// Views of fragment_hugging_maker, in the order of their ids (FragmentHuggingMakerBindingInflater looks
// them up).
public final class FragmentHuggingMakerBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    /**
     * backButton is a plain ImageView, the same type as the two slot image views, so any of the
     * three could be passed in another's position without a compile error.
     */
    public final @NonNull ImageView backButton;
    public final @NonNull MaterialTextView costText;
    /**
     * The first slot's views sit at constructor positions 4 to 6 and the second slot's at 10 to
     * 12. Both slots use ImageView, MaterialButton and MaterialCardView in that order, so passing
     * the slots the other way round compiles and silently swaps them.
     */
    public final @NonNull ImageView firstImageView;
    public final @NonNull MaterialButton firstImageAddButton;
    public final @NonNull MaterialCardView firstImageCard;
    public final @NonNull MaterialButton generateButton;
    public final @NonNull MaterialTextView header;
    /**
     * A Media3 PlayerView only displays a player that code attaches to it; it plays nothing on its
     * own.
     */
    public final @NonNull PlayerView player;
    public final @NonNull ImageView secondImageView;
    public final @NonNull MaterialButton secondImageAddButton;
    public final @NonNull MaterialCardView secondImageCard;
    public final @NonNull SoundOnOff soundToggle;

    public FragmentHuggingMakerBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView backButton,
                                       @NonNull final MaterialTextView costText,
                                       @NonNull final ImageView firstImageView,
                                       @NonNull final MaterialButton firstImageAddButton,
                                       @NonNull final MaterialCardView firstImageCard,
                                       @NonNull final MaterialButton generateButton,
                                       @NonNull final MaterialTextView header, @NonNull final PlayerView player,
                                       @NonNull final ImageView secondImageView,
                                       @NonNull final MaterialButton secondImageAddButton,
                                       @NonNull final MaterialCardView secondImageCard,
                                       @NonNull final SoundOnOff soundToggle) {
        // Stored as given; the @NonNull annotations are not enforced at runtime here.
        this.root = root;
        this.backButton = backButton;
        this.costText = costText;
        this.firstImageView = firstImageView;
        this.firstImageAddButton = firstImageAddButton;
        this.firstImageCard = firstImageCard;
        this.generateButton = generateButton;
        this.header = header;
        this.player = player;
        this.secondImageView = secondImageView;
        this.secondImageAddButton = secondImageAddButton;
        this.secondImageCard = secondImageCard;
        this.soundToggle = soundToggle;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

public final class PlayerScreenBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull RecyclerView list;
    public final @NonNull MaterialButton first;
    public final @NonNull ToggleCardBinding card;
    public final @NonNull PlayerView player;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialButton play;
    public final @NonNull MaterialButton close;
    public final @NonNull MaterialTextView duration;
    public final @NonNull MaterialTextView label;

    public PlayerScreenBinding(@NonNull final ConstraintLayout root, @NonNull final RecyclerView list,
                               @NonNull final MaterialButton first, @NonNull final ToggleCardBinding card,
                               @NonNull final PlayerView player, @NonNull final MaterialTextView title,
                               @NonNull final MaterialButton play, @NonNull final MaterialButton close,
                               @NonNull final MaterialTextView duration, @NonNull final MaterialTextView label) {
        this.root = root;
        this.list = list;
        this.first = first;
        this.card = card;
        this.player = player;
        this.title = title;
        this.play = play;
        this.close = close;
        this.duration = duration;
        this.label = label;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}

/*
 * Holds the video result screen's views. They are a player view with a play/pause button, a
 * timeline slider and time texts; download and share buttons, each with a progress indicator;
 * delete, report, try and close buttons; a prompt text; a details container; and a loading
 * indicator. inflate inflates the result layout, finds each view by id beneath the root and passes
 * them to the constructor, which only stores them. b() returns the root.
 */
package com.callevel.videogen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.callevel.videogen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

public final class FragmentResultBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull MaterialButton closeButton;
    public final @NonNull MaterialButton deleteButton;
    public final @NonNull ConstraintLayout detailsContainer;
    public final @NonNull MaterialButton downloadButton;
    public final @NonNull CircularProgressIndicator downloadProgressIndicator;
    public final @NonNull CircularProgressIndicator loadingIndicator;
    public final @NonNull MaterialButton playPauseButton;
    public final @NonNull PlayerView playerView;
    public final @NonNull MaterialTextView promptText;
    public final @NonNull MaterialTextView remainingTimeText;
    public final @NonNull MaterialButton reportButton;
    public final @NonNull MaterialButton shareButton;
    public final @NonNull CircularProgressIndicator shareProgressIndicator;
    public final @NonNull MaterialTextView timeText;
    /**
     * ResultSliderChangeListener implements both listener kinds a Slider takes. User changes go to
     * player.seekTo as a Long, and while a drag is in progress it sets canUpdateProgress to false.
     */
    public final @NonNull Slider timelineSlider;
    public final @NonNull MaterialButton tryButton;

    /**
     * Parameters follow field order. Among them are seven MaterialButtons, three
     * CircularProgressIndicators, three MaterialTextViews and two ConstraintLayouts, so a
     * misordered call compiles and binds the wrong views.
     */
    public FragmentResultBinding(@NonNull final ConstraintLayout root, @NonNull final MaterialButton closeButton,
                                 @NonNull final MaterialButton deleteButton,
                                 @NonNull final ConstraintLayout detailsContainer,
                                 @NonNull final MaterialButton downloadButton,
                                 @NonNull final CircularProgressIndicator downloadProgressIndicator,
                                 @NonNull final CircularProgressIndicator loadingIndicator,
                                 @NonNull final MaterialButton playPauseButton, @NonNull final PlayerView playerView,
                                 @NonNull final MaterialTextView promptText,
                                 @NonNull final MaterialTextView remainingTimeText,
                                 @NonNull final MaterialButton reportButton, @NonNull final MaterialButton shareButton,
                                 @NonNull final CircularProgressIndicator shareProgressIndicator,
                                 @NonNull final MaterialTextView timeText, @NonNull final Slider timelineSlider,
                                 @NonNull final MaterialButton tryButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.detailsContainer = detailsContainer;
        this.downloadButton = downloadButton;
        this.downloadProgressIndicator = downloadProgressIndicator;
        this.loadingIndicator = loadingIndicator;
        this.playPauseButton = playPauseButton;
        this.playerView = playerView;
        this.promptText = promptText;
        this.remainingTimeText = remainingTimeText;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
        this.shareProgressIndicator = shareProgressIndicator;
        this.timeText = timeText;
        this.timelineSlider = timelineSlider;
        this.tryButton = tryButton;
    }

    /**
     * Returns root as View to satisfy a_2.
     */
    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_result, parent, attachToParent);
        // Casting to ConstraintLayout throws ClassCastException if the returned view has another
        // type. findViewById searches root and its descendants and returns null when no view has
        // the id. Lookups must stay in constructor order, for example detailsContainer third and
        // tryButton last.
        return new FragmentResultBinding((ConstraintLayout) root, root.findViewById(R.id.closeButton),
                root.findViewById(R.id.deleteButton), root.findViewById(R.id.detailsContainer),
                root.findViewById(R.id.downloadButton), root.findViewById(R.id.downloadProgressIndicator),
                root.findViewById(R.id.loadingIndicator), root.findViewById(R.id.playPauseButton),
                root.findViewById(R.id.playerView), root.findViewById(R.id.promptText),
                root.findViewById(R.id.remainingTimeText), root.findViewById(R.id.reportButton),
                root.findViewById(R.id.shareButton), root.findViewById(R.id.shareProgressIndicator),
                root.findViewById(R.id.timeText), root.findViewById(R.id.timelineSlider),
                root.findViewById(R.id.tryButton));
    }
}

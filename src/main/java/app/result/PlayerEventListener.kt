/*
 * Keeps the result screen's playback controls in step with player callbacks: the play/pause
 * button's enabled and checked state, the loading indicator, and the timeline slider's range and
 * duration text. Callbacks that read the fragment's player swallow any exception, so a failure
 * there leaves the views unchanged.
 */
package app.result

import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.events.ResourceResolver
import com.callevel.videogen.ui.result.ResultFragment

class PlayerEventListener(
    private val fragment: ResultFragment,
) : Player.Listener {

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Ended counts as usable so the button stays enabled and can restart playback after the
        // player pauses at the end.
        val isReadyOrEnded = playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED
        fragment.binding.playPauseButton.isEnabled = isReadyOrEnded
        fragment.binding.loadingIndicator.isVisible = !isReadyOrEnded
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        try {
            val player = fragment.player
            // Set the play/pause toggle unless the player is still buffering
            if (player.playbackState != Player.STATE_BUFFERING) {
                val playPauseButton = fragment.binding.playPauseButton
                playPauseButton.isChecked = isPlaying
            }
        } catch (e: Exception) {
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Changing the timeline can change the duration.
        // If so, update the progress bar range and the duration text
        try {
            val player = fragment.player
            // Duration is TIME_UNSET until the timeline knows it; for example, a 90000 ms clip
            // sets the slider range to 0..90000.
            if (player.duration != C.TIME_UNSET) {
                val newDurationMs = player.duration
                fragment.binding.timelineSlider.valueFrom = 0F
                fragment.binding.timelineSlider.valueTo = newDurationMs.toFloat()
                fragment.binding.timeText.text = ResourceResolver.formatDuration(newDurationMs)
            }
        } catch (e: Exception) {
        }
    }

}

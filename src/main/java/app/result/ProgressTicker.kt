/*
 * Polls the fragment's player every 200 ms while the scope is active and pushes the playback
 * position to the timeline when it moves.
 */
package app.result

import androidx.media3.common.Player
import com.callevel.videogen.ui.result.ResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ProgressTicker(
    private val fragment: ResultFragment,
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                val player = fragment.player
                if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED) {
                    // Capping at duration keeps the slider from going past its valueTo.
                    val newPositionMs = player.currentPosition.coerceAtMost(player.duration)
                    // Only update the timeline when the position changed and progress updates are allowed
                    if (fragment.lastSavedPosition != newPositionMs && fragment.canUpdateProgress) {
                        fragment.updateTimeline(newPositionMs)
                    }
                    // The position is recorded even while updates are blocked, so an unchanged
                    // position is not redrawn once updates resume.
                    fragment.lastSavedPosition = newPositionMs
                }
            } catch (e: Exception) {
            }
            delay(200)
        }
    }

}

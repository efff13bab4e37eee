/*
 * Configures an ExoPlayer builder so playback pauses when each media item ends.
 */
package app.result

import androidx.media3.exoplayer.ExoPlayer

object PlayerConfigurator : (ExoPlayer.Builder) -> Unit {

    override fun invoke(builder: ExoPlayer.Builder) {
        builder.setPauseAtEndOfMediaItems(true)
    }

}

// Stand-in for Media3's package-private ExoPlayer PlaybackInfo (only its timeline is read).
package engine

import androidx.media3.common.Timeline

class PlaybackInfo(@JvmField val timeline: Timeline)

// Stands in for Media3's MediaMetricsListener under its obfuscated name: c is its playback session.
package G0

import android.content.Context
import android.media.metrics.PlaybackSession
import androidx.media3.exoplayer.analytics.AnalyticsListener

class k_2(context: Context, @JvmField val c: PlaybackSession) : AnalyticsListener

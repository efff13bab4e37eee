package platform

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint

// Stands in for Media3's performance-point coverage check: the point (720p at 60 fps) that an
// AVC decoder must cover.
object PerformancePoints {
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun targetPoint(): PerformancePoint = PerformancePoint(1280, 720, 60)
}

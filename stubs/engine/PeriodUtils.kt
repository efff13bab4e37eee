// Stand-in for ExoPlayer's search of the window that follows a removed period.
package engine

import androidx.media3.common.C
import androidx.media3.common.Timeline

object PeriodUtils {
    @JvmStatic
    fun findNewPeriodIndex(
        window: Timeline.Window,
        period: Timeline.Period,
        repeatMode: Int,
        shuffleModeEnabled: Boolean,
        oldPeriodUid: Any?,
        oldTimeline: Timeline,
        newTimeline: ItemListTimeline
    ): Int = C.INDEX_UNSET
}

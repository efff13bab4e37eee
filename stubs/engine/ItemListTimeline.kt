// Stand-in for Media3's package-private PlaylistTimeline (the timeline of the player's media source holders).
package engine

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ShuffleOrder

class ItemListTimeline(private val holders: List<*>, private val shuffleOrder: ShuffleOrder) {
    fun isEmpty(): Boolean = holders.isEmpty()

    fun getIndexOfPeriod(uid: Any?): Int = C.INDEX_UNSET

    fun getWindow(windowIndex: Int, window: Timeline.Window, defaultPositionProjectionUs: Long): Timeline.Window = window
}

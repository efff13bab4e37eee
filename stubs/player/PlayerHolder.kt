// Stand-in for Media3's DefaultAnalyticsCollector as DispatchRunnable mode 1 uses it: pipeline pairs the
// player (store) with its media-period queue tracker (state): a the timeline period, b the queue,
// d the period the player is in, e the playing period, f the reading period; C takes a new timeline.
package player

import androidx.media3.common.Timeline

class PlayerHolder(@JvmField val pipeline: Pipeline) {

    class Pipeline(@JvmField val store: Any?, @JvmField val state: QueueTracker)

    class QueueTracker {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmField var d: Any? = null
        @JvmField var e: Any? = null
        @JvmField var f: Any? = null

        @JvmField
        var timeline: Timeline? = null

        fun C(timeline: Timeline) {
            this.timeline = timeline
        }
    }
}

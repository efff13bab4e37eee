// Stand-in for Media3's MediaCodecVideoRenderer as TypedHolder uses it: its output surface, its event
// dispatcher (e the listener's thread, null when no listener is set), whether the first frame was rendered,
// and the dropped-frame counters.
package video

import android.os.Handler

class VideoRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    @JvmField
    var surface: Any? = null

    @JvmField
    var renderedFirstFrame = false

    @JvmField
    var droppedFrames = 0

    @JvmField
    var consecutiveDroppedFrames = 0

    fun updateDroppedCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        val dropped = droppedInputBufferCount + droppedDecoderBufferCount
        droppedFrames += dropped
        consecutiveDroppedFrames += dropped
    }

    class EventDispatcher(@JvmField val e: Handler?)
}

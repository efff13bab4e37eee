// Stand-in for Media3's first-frame event posted to the video listener's thread. No video event listener
// is attached here.
package render

import video.VideoRenderer

class FirstFrameTask(
    private val dispatcher: VideoRenderer.EventDispatcher,
    private val surface: Any,
    private val renderTimeMs: Long
) : Runnable {
    override fun run() {
    }
}

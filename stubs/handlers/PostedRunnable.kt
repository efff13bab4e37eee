// Stands in for a Media3 runnable posted to a listener's handler (here: AudioTrack released); it does nothing.
package handlers

class PostedRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
    }
}

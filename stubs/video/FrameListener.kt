// Stand-in for Media3's video sink listener as TypedHolder implements it: a first frame is ready on the
// surface, and rendering stopped with a frame dropped.
package video

interface FrameListener {
    fun onSurfaceReady()

    fun onStopped()
}

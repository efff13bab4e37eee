// Stand-in for a Media3 audio event posted to the listener's thread (kind 4: an audio sink error).
// No audio event listener is attached here.
package audio

import analytics.DispatchTarget

class EventTask(private val dispatcher: DispatchTarget, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
    }
}

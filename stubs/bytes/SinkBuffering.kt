package bytes

import okio.BufferedSink
import okio.Sink
import okio.buffer

// Stands in for okio's Okio.buffer(Sink) under the name R8 gave it.
object SinkBuffering {
    @JvmStatic
    fun buffer(sink: Sink): BufferedSink = sink.buffer()
}

package payload

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

// Stands in for the upload body's byte-counting sink: it counts what passes through to `delegate`.
class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    @JvmField
    var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
    }
}

/*
 * Reads a response body whose end is marked only by end of stream, so -1 from the underlying read
 * is the normal finish rather than an error.
 */
package app.transport

import app.paywall.PaywallState
import okio.Buffer
import java.io.IOException

internal class UnknownLengthSource(exchange: PaywallState) : AbstractSource(exchange) {
    private var endOfInput = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (endOfInput) return -1

        val read = super.read(sink, byteCount)
        if (read == -1L) {
            // Remembered so later reads return -1 without touching the source, and close does not
            // complete the body a second time.
            endOfInput = true
            responseBodyComplete()
            return -1
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Closing early still completes the body, but without calling the connection's k().
        if (!endOfInput) responseBodyComplete()

        closed = true
    }
}

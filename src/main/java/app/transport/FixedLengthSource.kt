/*
 * Reads a response body of known length, counting bytesRemaining down on each read and calling
 * responseBodyComplete when it reaches zero. Reads after the end return -1, and an early end of
 * stream becomes a ProtocolException.
 */
package app.transport

import app.paywall.PaywallState
import okio.Buffer
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

internal class FixedLengthSource(private val exchange: PaywallState, private var bytesRemaining: Long) :
    AbstractSource(exchange) {
    init {
        // An empty body is complete at construction, so no read is needed to finish it.
        if (bytesRemaining == 0L) {
            responseBodyComplete()
        }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) return -1

        // Never reads past the declared length. For example, with 100 remaining and 8192
        // requested, it asks for at most 100.
        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            exchange.connection.k() // The server sent fewer bytes than advertised.
            val e = ProtocolException("unexpected end of stream")
            responseBodyComplete()
            throw e
        }

        bytesRemaining -= read
        if (bytesRemaining == 0L) {
            responseBodyComplete()
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // k() and responseBodyComplete run only when bytes are still unread and h(...) returns
        // false. A fully read body was already completed in read.
        if (bytesRemaining != 0L && !q9.c_2.h(this, TimeUnit.MILLISECONDS)) {
            exchange.connection.k()
            responseBodyComplete()
        }
        closed = true
    }
}

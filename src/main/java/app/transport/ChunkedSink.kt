/*
 * Writes a request body with chunked transfer encoding onto exchange.sink. Each write becomes one
 * chunk, and close appends the terminating zero-size chunk and sets exchange.state to 3.
 */
package app.transport

import app.paywall.PaywallState
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout
import java.io.IOException

class ChunkedSink internal constructor(private val exchange: PaywallState) : Sink {
    private val timeout = ForwardingTimeout(exchange.sink.timeout())
    private var closed = false

    override fun timeout(): Timeout {
        return timeout
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (closed) throw IllegalStateException("closed")
        // Skipped because a zero-size chunk would be read as the end of the body.
        if (byteCount == 0L) return

        // Each frame is the hex size, CRLF, the data, then CRLF. For example, 26 bytes go out as
        // "1a\r\n", the bytes, then "\r\n".
        exchange.sink.writeHexadecimalUnsignedLong(byteCount)
        exchange.sink.writeUtf8("\r\n")
        exchange.sink.write(source, byteCount)
        exchange.sink.writeUtf8("\r\n")
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        // After close, flush does nothing.
        if (closed) return

        exchange.sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Set before writing, so a repeated close returns at the check above.
        closed = true
        exchange.sink.writeUtf8("0\r\n\r\n")
        PaywallState.detachTimeout(exchange, timeout)
        exchange.state = 3
    }
}

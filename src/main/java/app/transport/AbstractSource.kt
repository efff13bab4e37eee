/*
 * Base for response-body sources that read through exchange.source and move exchange.state from 5
 * to 6 once the body is done. Subclasses decide when the body ends and call responseBodyComplete.
 * A failed read here also ends the body before the exception is rethrown.
 */
package app.transport

import app.paywall.PaywallState
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout
import java.io.IOException

abstract class AbstractSource internal constructor(private val exchange: PaywallState) : Source {
    /**
     * Forwards to the underlying source's timeout and is handed to PaywallState.detachTimeout when
     * the body completes.
     */
    protected val timeout = ForwardingTimeout(exchange.source.timeout())
    protected var closed = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return exchange.source.read(sink, byteCount)
        } catch (e: IOException) {
            // On failure, the connection's k() is called and the body is marked complete before
            // the original exception propagates.
            exchange.connection.k()
            responseBodyComplete()
            throw e
        }
    }

    override fun timeout(): Timeout {
        return timeout
    }

    protected fun responseBodyComplete() {
        // Repeat calls return here, so a failed read followed by close does not throw.
        if (exchange.state == 6) return

        // Any state other than 5 or 6 is rejected.
        if (exchange.state != 5) {
            throw IllegalStateException("state: " + exchange.state)
        }

        PaywallState.detachTimeout(exchange, timeout)
        exchange.state = 6
    }
}

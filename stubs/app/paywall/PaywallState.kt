// Stands in for OkHttp's Http1ExchangeCodec under the name its body sources and sink use.
package app.paywall

import M2.c_2
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.internal.connection.RealConnection
import okio.BufferedSink
import okio.BufferedSource
import okio.ForwardingTimeout
import okio.Timeout

class PaywallState(
    val client: OkHttpClient?,
    val connection: Connection,
    val source: BufferedSource,
    val sink: BufferedSink,
) {
    var state = 0
    val headerReader = c_2(source)
    var responseHeaders: Headers? = null

    // k() = RealConnection.noNewExchanges().
    class Connection(val connection: RealConnection) {
        fun k() {
            // Sets the flag without locking the connection, unlike OkHttp's noNewExchanges, which
            // holds its lock.
            connection.noNewExchanges = true
        }
    }

    companion object {
        fun detachTimeout(exchange: PaywallState, timeout: ForwardingTimeout) {
            val oldDelegate = timeout.delegate
            timeout.setDelegate(Timeout.NONE)
            oldDelegate.clearDeadline()
            oldDelegate.clearTimeout()
        }
    }
}

// Stands in for OkHttp's internal Util under its obfuscated name: h(source, unit) = discard with Http1ExchangeCodec's 100 ms timeout.
package q9

import okhttp3.internal.discard
import okio.Source
import java.util.concurrent.TimeUnit

object c_2 {
    fun h(source: Source, timeUnit: TimeUnit): Boolean = source.discard(100, timeUnit)
}

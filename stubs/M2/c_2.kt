// Stands in for OkHttp's Http1ExchangeCodec HeadersReader under its obfuscated name: z() = readHeaders().
package M2

import okhttp3.Headers
import okhttp3.internal.http1.HeadersReader
import okio.BufferedSource

class c_2(source: BufferedSource) {
    private val reader = HeadersReader(source)

    fun z(): Headers = reader.readHeaders()
}

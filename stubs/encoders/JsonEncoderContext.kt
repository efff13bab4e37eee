// Stand-in for Firebase encoders-json's JsonValueObjectEncoderContext: add writes a value to writer as JSON.
// Without the Firebase encoders, every value is written as its string form (null as JSON null).
package encoders

import android.util.JsonWriter
import java.io.Writer

class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Any>,
    private val valueEncoders: Map<Class<*>, Any>,
    private val fallbackEncoder: Any?,
    private val ignoreNulls: Boolean
) {
    @JvmField
    val jsonWriter = JsonWriter(writer)

    fun add(o: Any?): JsonEncoderContext {
        if (o == null) jsonWriter.nullValue() else jsonWriter.value(o.toString())
        return this
    }

    fun close() {
        jsonWriter.flush()
    }
}

// Stands in for Apollo Kotlin's JsonWriter under its obfuscated name: d = beginObject, h = endObject,
// g = beginArray, e = endArray, P = name, B/Q/u/o/n/z/k = value, O = nullValue, b = path.
package P2

import com.apollographql.apollo.api.json.JsonNumber
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Upload

interface e_2 : JsonWriter {
    fun d(): e_2

    fun h(): e_2

    fun g(): e_2

    fun e(): e_2

    fun P(name: String): e_2

    fun B(value: String): e_2

    fun Q(value: Boolean): e_2

    fun u(value: Double): e_2

    fun o(value: Int): e_2

    fun n(value: Long): e_2

    fun z(value: JsonNumber): e_2

    fun k(value: Upload): e_2

    fun O(): e_2

    fun b(): String

    override fun beginObject(): JsonWriter = d()

    override fun endObject(): JsonWriter = h()

    override fun beginArray(): JsonWriter = g()

    override fun endArray(): JsonWriter = e()

    override fun name(name: String): JsonWriter = P(name)

    override fun value(value: String): JsonWriter = B(value)

    override fun value(value: Boolean): JsonWriter = Q(value)

    override fun value(value: Double): JsonWriter = u(value)

    override fun value(value: Int): JsonWriter = o(value)

    override fun value(value: Long): JsonWriter = n(value)

    override fun value(value: JsonNumber): JsonWriter = z(value)

    override fun value(value: Upload): JsonWriter = k(value)

    override fun nullValue(): JsonWriter = O()

    override val path: String get() = b()

    /**
     * An implementer that keeps this empty flush writes nothing out on flush, unlike Apollo's own
     * writers, which flush their sink.
     */
    override fun flush() {}

    companion object {
        operator fun invoke(writer: JsonWriter): e_2 = object : e_2 {
            override fun d(): e_2 = apply { writer.beginObject() }

            override fun h(): e_2 = apply { writer.endObject() }

            override fun g(): e_2 = apply { writer.beginArray() }

            override fun e(): e_2 = apply { writer.endArray() }

            override fun P(name: String): e_2 = apply { writer.name(name) }

            override fun B(value: String): e_2 = apply { writer.value(value) }

            override fun Q(value: Boolean): e_2 = apply { writer.value(value) }

            override fun u(value: Double): e_2 = apply { writer.value(value) }

            override fun o(value: Int): e_2 = apply { writer.value(value) }

            override fun n(value: Long): e_2 = apply { writer.value(value) }

            override fun z(value: JsonNumber): e_2 = apply { writer.value(value) }

            override fun k(value: Upload): e_2 = apply { writer.value(value) }

            override fun O(): e_2 = apply { writer.nullValue() }

            override fun b(): String = writer.path

            override fun flush() = writer.flush()

            override fun close() = writer.close()
        }
    }
}

// Stands in for Apollo Kotlin's JsonWriter under its obfuscated name: P = name, B = value, g = beginArray,
// e = endArray.
package P2

import com.apollographql.apollo.api.json.JsonWriter

class e_2(private val writer: JsonWriter) : JsonWriter by writer {
    fun P(name: String): JsonWriter = writer.name(name)

    fun B(value: String): JsonWriter = writer.value(value)

    fun g(): JsonWriter = writer.beginArray()

    fun e(): JsonWriter = writer.endArray()
}

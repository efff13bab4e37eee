// Stands in for Apollo Kotlin's JsonReader under its obfuscated name: K = selectName, l = nextString,
// g = beginArray, e = endArray.
package P2

import com.apollographql.apollo.api.json.JsonReader

class d_2(private val reader: JsonReader) : JsonReader by reader {
    fun K(names: List<String>): Int = reader.selectName(names)

    fun l(): String? = reader.nextString()

    fun g(): JsonReader = reader.beginArray()

    fun e(): JsonReader = reader.endArray()
}

// Stands in for Apollo Kotlin's Adapter (com.apollographql.apollo.api.Adapter) under its obfuscated name:
// a = fromJson, c = toJson.
package L2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

interface a_2<T> : Adapter<T> {
    fun a(reader: P2.d_2, customScalarAdapters: f_2): T

    fun c(writer: P2.e_2, customScalarAdapters: f_2, value: T)

    /**
     * Both defaults wrap the reader or writer and forward to a or c; Apollo leaves them abstract.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        a(reader as? P2.d_2 ?: P2.d_2(reader), customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        c(writer as? P2.e_2 ?: P2.e_2(writer), customScalarAdapters, value)
}

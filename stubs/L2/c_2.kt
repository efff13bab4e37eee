// Stands in for Apollo Kotlin's built-in adapters (com.apollographql.apollo.api.Adapters) under their obfuscated
// names: a = StringAdapter, b = IntAdapter, c = BooleanAdapter, f = NullableStringAdapter,
// a(adapter) = adapter.nullable(), b(adapter) = adapter.obj().
package L2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object c_2 {
    /**
     * Each field is a new Delegating wrapper, not Apollo's adapter object itself, so identity
     * checks against it fail.
     */
    @JvmField val a: a_2<String> = Delegating(StringAdapter)
    @JvmField val b: a_2<Int> = Delegating(IntAdapter)
    @JvmField val c: a_2<Boolean> = Delegating(BooleanAdapter)
    @JvmField val f: a_2<String?> = Delegating(NullableStringAdapter)

    fun <T : Any> a(adapter: Adapter<T>): a_2<T?> = Delegating(adapter.nullable())

    /**
     * Returns a Delegating, not the ObjectAdapter that obj() builds.
     */
    fun <T> b(adapter: Adapter<T>): a_2<T> = Delegating(adapter.obj())

    private class Delegating<T>(private val adapter: Adapter<T>) : a_2<T> {
        override fun a(reader: P2.d_2, customScalarAdapters: f_2): T = adapter.fromJson(reader, customScalarAdapters)

        override fun c(writer: P2.e_2, customScalarAdapters: f_2, value: T) =
            adapter.toJson(writer, customScalarAdapters, value)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
            adapter.fromJson(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
            adapter.toJson(writer, customScalarAdapters, value)
    }
}

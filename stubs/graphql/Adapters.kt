// Stands in for Apollo Kotlin's built-in adapters (com.apollographql.apollo.api.Adapters) as the API files name them:
// optional = present(), responseAdapter = obj() of an operation's data adapter.
package graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object Adapters {
    val stringAdapter = StringAdapter

    val nullableStringAdapter = NullableStringAdapter

    fun <T : Any> nullable(adapter: Adapter<T>) = adapter.nullable()

    fun <T> optional(adapter: Adapter<T>) = adapter.present()

    @Suppress("UNCHECKED_CAST")
    fun <T : Data> responseAdapter(adapter: Adapter<T>): Adapter<Data> = adapter.obj() as Adapter<Data>
}

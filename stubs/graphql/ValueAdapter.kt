// Stand-in for Apollo's Adapter (fromJson/toJson) under an invented name, for values that may be null.
package graphql

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

interface ValueAdapter {
    fun readAdapted(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any?

    fun writeAdapted(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?)
}

// Stands in for Apollo Kotlin's Query as the API files write it: operationName = name, responseAdapter = adapter,
// operationId = id, serializeVariables without withDefaultValues.
package graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter

interface Query<D : Data> : com.apollographql.apollo.api.Query<D> {
    fun operationName(): String

    fun responseAdapter(): Adapter<D>

    fun operationId(): String

    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)

    override fun name(): String = operationName()

    override fun adapter(): Adapter<D> = responseAdapter()

    override fun id(): String = operationId()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        serializeVariables(writer, customScalarAdapters)

    /**
     * Apollo's generated queries list their selected fields under this root field, while here it
     * has none.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

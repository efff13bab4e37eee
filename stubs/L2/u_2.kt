// Stands in for Apollo Kotlin's Query under its obfuscated name: a = name, b = serializeVariables, c = adapter,
// d = id, e = document.
package L2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import graphql.Data

interface u_2 : Query<Data> {
    fun a(): String

    fun b(writer: P2.e_2, customScalarAdapters: f_2)

    fun c(): I2.J_2

    fun d(): String

    fun e(): String

    override fun name(): String = a()

    override fun id(): String = d()

    override fun document(): String = e()

    /**
     * withDefaultValues is ignored here, while Apollo's generated operations use it to decide
     * whether variables that carry default values get written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        b(P2.e_2(writer), customScalarAdapters)

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = c() as Adapter<Data>

    /**
     * Always gives a bare data field on a Query type with no selections, while Apollo's generated
     * operations list their selections here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

/*
 * Describes the FlagVideo mutation for Apollo. It carries one required videoId variable, the query
 * text, a fixed operation id string, and FlagVideoAdapter, which parses the response into
 * FlagVideoData. The response selects only the flagged field.
 */
package app.api.model

import app.api.adapter.FlagVideoAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class FlagVideoMutation(val videoId: String) : Mutation<FlagVideoData> {
    override fun name(): String = "FlagVideo"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This method neither begins nor ends the enclosing JSON object, so only the videoId
        // name/value pair is written here.
        writer.name("videoId")
        StringAdapter.toJson(writer, customScalarAdapters, videoId)
    }

    override fun adapter(): Adapter<FlagVideoData> = FlagVideoAdapter.obj()

    override fun id(): String =
        "25b16f70bd5f337ffb3699d06fbf5a9681ead62a0e4c5b080609a73e32788008"

    override fun document(): String = """
        mutation FlagVideo(${'$'}videoId: String!) { flagVideo(videoId: ${'$'}videoId) { flagged } }
    """.trimIndent()

    /**
     * The root field is named data on the Mutation type and has no selections of its own.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}

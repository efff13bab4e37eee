/*
 * Describes the GenerateToolImageToVideo mutation. It sends an uploaded image, a required tool
 * name and an optional prompt to toolPredict, and ToolPredictAdapter reads the returned status and
 * video id into ToolPredictData. It has no aspect ratio, resolution or duration variables.
 */
package app.api.model

import app.api.adapter.ToolPredictAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.UploadAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

data class GenerateToolImageToVideoMutation(
    val prompt: Optional<String?>,
    val image: Upload,
    val toolName: String
) : Mutation<ToolPredictData> {
    override fun name(): String = "GenerateToolImageToVideo"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Prompt is emitted only when Present, so Absent drops the key and Present(null) sends
        // JSON null.
        if (prompt is Optional.Present) {
            writer.name("prompt")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                prompt
            )
        }
        // Image and toolName are always written, matching Upload! and String! in the document. For
        // example, an Absent prompt yields just these two keys.
        writer.name("image")
        UploadAdapter.toJson(writer, customScalarAdapters, image)
        writer.name("toolName")
        StringAdapter.toJson(writer, customScalarAdapters, toolName)
    }

    override fun adapter(): Adapter<ToolPredictData> = ToolPredictAdapter.obj()

    override fun id(): String =
        "b74807396beb76c98bab1ecf68cb585ce690fb7be85c097d16f625a2e0ce64fd"

    override fun document(): String = """
        mutation GenerateToolImageToVideo(${'$'}prompt: String, ${'$'}image: Upload!, ${'$'}toolName: String!) { toolPredict(prompt: ${'$'}prompt, image: ${'$'}image, toolName: ${'$'}toolName) { status video { id } } }
    """.trimIndent()

    /**
     * The root field is data on the Mutation type, the same as for the other mutations here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}

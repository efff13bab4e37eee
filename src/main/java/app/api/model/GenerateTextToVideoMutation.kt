/*
 * Describes the GenerateTextToVideo mutation. A required text prompt, plus an optional aspect
 * ratio, resolution and duration, goes to the predict field. PredictAdapter parses the returned
 * video id and status into PredictData. Unlike the image variant there is no upload, and prompt is
 * a plain String rather than an Optional.
 */
package app.api.model

import adapter.EnumAdapter
import app.api.adapter.PredictAdapter
import app.api.type.AspectRatioEnum
import app.api.type.VideoQualityEnum
import app.api.type.VideoSecondsEnum
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

data class GenerateTextToVideoMutation(
    val prompt: String,
    val aspectRatio: Optional<AspectRatioEnum?>,
    val resolution: Optional<VideoQualityEnum?>,
    val seconds: Optional<VideoSecondsEnum?>
) : Mutation<PredictData> {
    override fun name(): String = "GenerateTextToVideo"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Prompt is always written and must be non-null, matching String! in the document.
        writer.name("prompt")
        StringAdapter.toJson(writer, customScalarAdapters, prompt)
        // Each optional enum is written only when Present. Absent omits the key, and Present(null)
        // sends JSON null through the nullable() wrapper. For example, aspectRatio = Present(null)
        // with the others Absent yields only prompt and aspectRatio: null.
        if (aspectRatio is Optional.Present) {
            writer.name("aspectRatio")
            EnumAdapter.oneAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                aspectRatio
            )
        }
        if (resolution is Optional.Present) {
            writer.name("resolution")
            EnumAdapter.fiveAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                resolution
            )
        }
        if (seconds is Optional.Present) {
            writer.name("seconds")
            EnumAdapter.sixAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                seconds
            )
        }
    }

    /**
     * Response parsing is handed to PredictAdapter, which obj() wraps to read the object form.
     */
    override fun adapter(): Adapter<PredictData> = PredictAdapter.obj()

    override fun id(): String =
        "95f5f92e60ea1c62c4420f329dbaa13d313e14379296b790a13ec243becd8621"

    override fun document(): String = """
        mutation GenerateTextToVideo(${'$'}prompt: String!, ${'$'}aspectRatio: AspectRatioEnum, ${'$'}resolution: VideoQualityEnum, ${'$'}seconds: VideoSecondsEnum) { predict(prompt: ${'$'}prompt, aspectRatio: ${'$'}aspectRatio, resolution: ${'$'}resolution, seconds: ${'$'}seconds) { video { id } status } }
    """.trimIndent()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}

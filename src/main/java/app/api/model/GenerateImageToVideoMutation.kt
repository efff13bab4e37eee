/*
 * Describes the GenerateImageToVideo mutation. It sends an uploaded image, plus an optional
 * prompt, aspect ratio, resolution and duration, to img2Video. Img2VideoAdapter then parses the
 * returned status and video id into Img2VideoData. serializeVariables writes each variable under
 * the same name the document declares, so the two must be changed together. Only image is
 * required; the other four are Optional and may be left out of the request.
 */
package app.api.model

import app.api.adapter.Img2VideoAdapter
import adapter.EnumAdapter
import app.api.type.AspectRatioEnum
import app.api.type.VideoQualityEnum
import app.api.type.VideoSecondsEnum
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.UploadAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

data class GenerateImageToVideoMutation(
    val prompt: Optional<String?>,
    val image: Upload,
    val aspectRatio: Optional<AspectRatioEnum?>,
    val resolution: Optional<VideoQualityEnum?>,
    val seconds: Optional<VideoSecondsEnum?>
) : Mutation<Img2VideoData> {
    override fun name(): String = "GenerateImageToVideo"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Absent leaves the prompt key out entirely, while Present(null) sends an explicit JSON
        // null through the nullable string adapter. For example, with image set and every Optional
        // Absent, the variables hold only image.
        if (prompt is Optional.Present) {
            writer.name("prompt")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                prompt
            )
        }
        // Image is written unconditionally, matching the non-null Upload! type in the document.
        writer.name("image")
        UploadAdapter.toJson(writer, customScalarAdapters, image)
        if (aspectRatio is Optional.Present) {
            writer.name("aspectRatio")
            // The enum adapter is wrapped in nullable() so that Present(null) is written as null,
            // and then in present() to unwrap the Optional value.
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

    override fun adapter(): Adapter<Img2VideoData> = Img2VideoAdapter.obj()

    override fun id(): String =
        "c9317120a5c388ffd4f617b5a6febc23ca15572af8e064b1499904a6a7d8d229"

    override fun document(): String = """
        mutation GenerateImageToVideo(${'$'}prompt: String, ${'$'}image: Upload!, ${'$'}aspectRatio: AspectRatioEnum, ${'$'}resolution: VideoQualityEnum, ${'$'}seconds: VideoSecondsEnum) { img2Video(prompt: ${'$'}prompt, image: ${'$'}image, aspectRatio: ${'$'}aspectRatio, resolution: ${'$'}resolution, seconds: ${'$'}seconds) { status video { id } } }
    """.trimIndent()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}

/*
 * Converts GenerateConfigDto to and from any kotlinx format, mapping two Boolean mode flags and
 * four nested ModelConfigDto values onto snake_case element names. Nested configs are read and
 * written through ModelConfigDto's own serializer, so their inner keys and checks come from there.
 * Deserialization accepts elements in any order, records each arrival in a six-bit mask and fails
 * unless every element is present. Serialization writes all six in index order.
 */
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GenerateConfigDtoSerializer : KSerializer<GenerateConfigDto> {
    /**
     * Element order fixes indices 0 to 5, matching the when branches and encode indices below. The
     * four config elements share one descriptor type, so only the index tells them apart.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.callevel.videogen.model.GenerateConfigDto") {
        element("has_feature_text_to_video", Boolean.Companion.serializer().descriptor)
        element("has_feature_image_to_video", Boolean.Companion.serializer().descriptor)
        element("image_to_video_config", ModelConfigDto.serializer().descriptor)
        element("text_to_video_config", ModelConfigDto.serializer().descriptor)
        element("tool_single_image_to_video_config", ModelConfigDto.serializer().descriptor)
        element("tool_dual_image_to_video_config", ModelConfigDto.serializer().descriptor)
    }
    override fun deserialize(decoder: Decoder): GenerateConfigDto {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were read
            var seen = 0
            var hasFeatureTextToVideo: Boolean? = null
            var hasFeatureImageToVideo: Boolean? = null
            var imageToVideoConfig: ModelConfigDto? = null
            var textToVideoConfig: ModelConfigDto? = null
            var toolSingleImageToVideoConfig: ModelConfigDto? = null
            var toolDualImageToVideoConfig: ModelConfigDto? = null
            mainLoop@while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Index n sets bit 1 shl n, so index 5 sets 0x20. A duplicated key overwrites
                    // the earlier value with its bit already set.
                    0 -> { hasFeatureTextToVideo = decodeBooleanElement(descriptor, 0); seen = seen or 0x1 }
                    1 -> { hasFeatureImageToVideo = decodeBooleanElement(descriptor, 1); seen = seen or 0x2 }
                    // The value already read for this slot, null the first time, is passed to the
                    // nested serializer as the previous value.
                    2 -> { imageToVideoConfig = decodeSerializableElement(descriptor, 2, ModelConfigDto.serializer(), imageToVideoConfig); seen = seen or 0x4 }
                    3 -> { textToVideoConfig = decodeSerializableElement(descriptor, 3, ModelConfigDto.serializer(), textToVideoConfig); seen = seen or 0x8 }
                    4 -> { toolSingleImageToVideoConfig = decodeSerializableElement(descriptor, 4, ModelConfigDto.serializer(), toolSingleImageToVideoConfig); seen = seen or 0x10 }
                    5 -> { toolDualImageToVideoConfig = decodeSerializableElement(descriptor, 5, ModelConfigDto.serializer(), toolDualImageToVideoConfig); seen = seen or 0x20 }
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    else -> throw SerializationException("Unknown index $i")
                }
            }
            // A payload missing only tool_dual_image_to_video_config leaves the mask at 0x1f,
            // which differs from 0x3f, so the library exception is thrown naming that element.
            // Nothing is defaulted, not even the Boolean flags.
            if (seen and 0x3f != 0x3f) {
                throwMissingFieldException(seen, 0x3f, descriptor)
            }
            // Every non-null assertion here holds because the mask check guarantees each variable
            // was assigned a non-null decoded value.
            GenerateConfigDto(
                hasFeatureTextToVideo = hasFeatureTextToVideo!!,
                hasFeatureImageToVideo = hasFeatureImageToVideo!!,
                imageToVideoConfig = imageToVideoConfig!!,
                textToVideoConfig = textToVideoConfig!!,
                toolSingleImageToVideoConfig = toolSingleImageToVideoConfig!!,
                toolDualImageToVideoConfig = toolDualImageToVideoConfig!!
            )
        }
    }
    override fun serialize(encoder: Encoder, value: GenerateConfigDto) {
        encoder.encodeStructure(descriptor) {
            // Both flags and all four configs are always written, so output produced here always
            // passes the completeness check in deserialize.
            encodeBooleanElement(descriptor, 0, value.hasFeatureTextToVideo)
            encodeBooleanElement(descriptor, 1, value.hasFeatureImageToVideo)
            encodeSerializableElement(descriptor, 2, ModelConfigDto.serializer(), value.imageToVideoConfig)
            encodeSerializableElement(descriptor, 3, ModelConfigDto.serializer(), value.textToVideoConfig)
            encodeSerializableElement(descriptor, 4, ModelConfigDto.serializer(), value.toolSingleImageToVideoConfig)
            encodeSerializableElement(descriptor, 5, ModelConfigDto.serializer(), value.toolDualImageToVideoConfig)
        }
    }
}

/*
 * Encodes and decodes DurationFeatureDto as a structure with one element, duration. The element's
 * content is delegated to DurationDto's own serializer, so the nested fields follow that
 * serializer's snake_case names and required-field checks.
 */
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DurationFeatureDtoSerializer : KSerializer<DurationFeatureDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.callevel.videogen.model.DurationFeatureDto") {
        element("duration", DurationDto.serializer().descriptor)
    }
    override fun deserialize(decoder: Decoder): DurationFeatureDto {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were read
            var seen = 0
            var duration: DurationDto? = null
            mainLoop@while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // With only one element, seen is simply set to 1 rather than OR-ed. The
                    // duration read so far is passed as the previous value, and a repeated key
                    // replaces it.
                    0 -> { duration = decodeSerializableElement(descriptor, 0, DurationDto.serializer(), duration); seen = 1 }
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    else -> throw SerializationException("Unknown index $i")
                }
            }
            // If the input has no duration key, the loop ends with seen still 0 and the library
            // reports the missing field. The assertion below is therefore reached only after a
            // successful read.
            if (seen and 1 != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            DurationFeatureDto(
                duration = duration!!
            )
        }
    }
    override fun serialize(encoder: Encoder, value: DurationFeatureDto) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, DurationDto.serializer(), value.duration)
        }
    }
}

/*
 * Converts DurationDto to and from any kotlinx format, mapping the six camelCase properties onto
 * snake_case element names. The descriptor fixes element indices 0 to 5. The decoder may yield
 * elements in any order, so deserialize records each arrival in a bit mask and rejects the result
 * unless all six were seen. Serialize always writes all six in index order.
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
object DurationDtoSerializer : KSerializer<DurationDto> {
    /**
     * The order of these element calls sets the indices that the when branches in deserialize and
     * the encode calls in serialize both hard-code, so adding or reordering an element means
     * changing all three together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.callevel.videogen.model.DurationDto") {
        element("seconds", Int.Companion.serializer().descriptor)
        element("short_name", String.Companion.serializer().descriptor)
        element("description", String.Companion.serializer().descriptor)
        element("name", String.Companion.serializer().descriptor)
        element("cost", Int.Companion.serializer().descriptor)
        element("api_enum_value", String.Companion.serializer().descriptor)
    }
    override fun deserialize(decoder: Decoder): DurationDto {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were read
            var seen = 0
            var seconds: Int? = null
            var shortName: String? = null
            var description: String? = null
            var name: String? = null
            var cost: Int? = null
            var apiEnumValue: String? = null
            mainLoop@while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Index n sets bit 1 shl n, so index 4 sets 0x10. A key repeated in the input
                    // overwrites the earlier value and leaves its bit set.
                    0 -> { seconds = decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                    1 -> { shortName = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                    2 -> { description = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                    3 -> { name = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { cost = decodeIntElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { apiEnumValue = decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    else -> throw SerializationException("Unknown index $i")
                }
            }
            // With every element present the mask is 0x3f. If cost is absent it is 0x2f, so the
            // check fails and the library exception names the missing elements. Infix and binds
            // tighter than !=, so the masked value is compared as a whole.
            if (seen and 0x3f != 0x3f) {
                throwMissingFieldException(seen, 0x3f, descriptor)
            }
            // These non-null assertions cannot fail here, since each bit is set only alongside an
            // assignment of a non-null decoded value.
            DurationDto(
                seconds = seconds!!,
                shortName = shortName!!,
                description = description!!,
                name = name!!,
                cost = cost!!,
                apiEnumValue = apiEnumValue!!
            )
        }
    }
    override fun serialize(encoder: Encoder, value: DurationDto) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.seconds)
            encodeStringElement(descriptor, 1, value.shortName)
            encodeStringElement(descriptor, 2, value.description)
            encodeStringElement(descriptor, 3, value.name)
            encodeIntElement(descriptor, 4, value.cost)
            encodeStringElement(descriptor, 5, value.apiEnumValue)
        }
    }
}

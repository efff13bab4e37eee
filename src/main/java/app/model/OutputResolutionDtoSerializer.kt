/*
 * Encodes and decodes OutputResolutionDto as a seven-element structure of strings and ints, with
 * the descriptor's element order fixing the indices used everywhere else. Decoding accepts
 * elements in any order, stores each in a local, sets one bit per element and lets the constructor
 * reject incomplete input. Encoding writes all seven elements in index order. No nested
 * serializers are involved, so this serializer uses no companion array.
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
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OutputResolutionDtoSerializer : GeneratedSerializer<OutputResolutionDto> {
    /**
     * Index order is name 0, short_name 1, description 2, width 3, height 4, cost 5 and
     * api_enum_value 6. deserialize, serialize and childSerializers all rely on this order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.callevel.videogen.model.OutputResolutionDto") {
            element("name", String.serializer().descriptor)
            element("short_name", String.serializer().descriptor)
            element("description", String.serializer().descriptor)
            element("width", Int.serializer().descriptor)
            element("height", Int.serializer().descriptor)
            element("cost", Int.serializer().descriptor)
            element("api_enum_value", String.serializer().descriptor)
        }

    /**
     * Repeats the descriptor's element types in the same order, reusing one string and one int
     * serializer instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): OutputResolutionDto {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Strings start null and ints start 0; those defaults only survive to the constructor when
        // their bit is unset, and then the init check throws.
        var name: String? = null
        var seen = 0
        var shortName: String? = null
        var description: String? = null
        var apiEnumValue: String? = null
        var width = 0
        var height = 0
        var cost = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // Each branch sets the bit equal to 1 shifted left by its index, so index 5 sets 32;
            // the constructor checks the mask against 127.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // A repeated key overwrites the earlier value and sets an already-set bit, so
                    // the last occurrence wins.
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    shortName = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    description = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> { // width
                    width = composite.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> { // height
                    height = composite.decodeIntElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> { // cost
                    cost = composite.decodeIntElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    apiEnumValue = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 64
                }
                else -> throw SerializationException("Unknown index $index")
            }
        }
        // Closes the structure before construction, so the decoder has finished the object before
        // any missing-field error is raised.
        composite.endStructure(descriptor)
        return OutputResolutionDto(
            seen,
            name,
            shortName,
            description,
            width,
            height,
            cost,
            apiEnumValue
        )
    }

    /**
     * Writes every element in index order, including empty strings and zero ints.
     */
    override fun serialize(encoder: Encoder, value: OutputResolutionDto) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.shortName)
        composite.encodeStringElement(descriptor, 2, value.description)
        composite.encodeIntElement(descriptor, 3, value.width)
        composite.encodeIntElement(descriptor, 4, value.height)
        composite.encodeIntElement(descriptor, 5, value.cost)
        composite.encodeStringElement(descriptor, 6, value.apiEnumValue)
        composite.endStructure(descriptor)
    }

    /**
     * Empty because the type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * Encodes and decodes OutputRatioFeatureDto as a two-element structure: the ratio at index 0
 * through RatioDtoSerializer and the resolution list at index 1. The list goes through the list
 * serializer in OutputRatioFeatureDto.serializers. Decoding accepts the elements in any order and
 * sets bit 1 or bit 2 of a mask for each. It hands the mask and possibly null values to the
 * constructor, which rejects incomplete input. Encoding writes both elements in index order.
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
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OutputRatioFeatureDtoSerializer : GeneratedSerializer<OutputRatioFeatureDto> {
    /**
     * The two element names are the wire keys, and their order fixes indices 0 and 1 used in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.callevel.videogen.model.OutputRatioFeatureDto") {
            element("ratio", RatioDtoSerializer.descriptor)
            element("supported_output_resolutions", OutputRatioFeatureDto.serializers[1]!!.descriptor)
        }

    /**
     * Lists one serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = OutputRatioFeatureDto.serializers
        return arrayOf<KSerializer<*>>(
            RatioDtoSerializer,
            serializers[1]!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OutputRatioFeatureDto {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = OutputRatioFeatureDto.serializers
        var seen = 0
        // Both start null; a null only reaches the constructor when its bit is also unset, and
        // then the init check throws before any unwrapping.
        var ratioDto: RatioDto? = null
        var list: List<OutputResolutionFeatureDto>? = null
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            } else if (index == 0) {
                // Passes the ratio decoded so far as previousValue when the key repeats.
                ratioDto = composite.decodeSerializableElement(descriptor, 0, RatioDtoSerializer, ratioDto)
                seen = seen or 1
            } else if (index == 1) {
                list = composite.decodeSerializableElement(
                    descriptor,
                    1,
                    serializers[1] as KSerializer<List<OutputResolutionFeatureDto>>,
                    list
                )
                seen = seen or 2
            } else {
                // Any index other than 0 or 1 has no matching field.
                throw SerializationException("Unknown index $index")
            }
        }
        composite.endStructure(descriptor)
        // Example: both keys present gives seen 3 and a complete object; input with only ratio
        // gives seen 1 and a missing-field exception.
        return OutputRatioFeatureDto(
            seen,
            ratioDto,
            list
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OutputRatioFeatureDto) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, RatioDtoSerializer, value.ratio)
        composite.encodeSerializableElement(
            descriptor,
            1,
            OutputRatioFeatureDto.serializers[1] as KSerializer<List<OutputResolutionFeatureDto>>,
            value.supportedOutputResolutions
        )
        composite.endStructure(descriptor)
    }

    /**
     * Empty because the type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

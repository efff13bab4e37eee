/*
 * Encodes and decodes OutputResolutionFeatureDto as a two-element structure: the resolution at
 * index 0 and the duration list at index 1. The resolution goes through
 * OutputResolutionDtoSerializer and the list through the list serializer in
 * OutputResolutionFeatureDto.serializers. Decoding accepts the elements in any order, marks each
 * with a bit, and hands the mask and possibly null values to the constructor, which rejects
 * incomplete input. Encoding writes both in index order, so the nested resolution is written as
 * its own seven-element structure.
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
object OutputResolutionFeatureDtoSerializer : GeneratedSerializer<OutputResolutionFeatureDto> {
    /**
     * Element order fixes indices 0 and 1; the list entry is read from the companion, so that
     * array must keep index 1 set.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.callevel.videogen.model.OutputResolutionFeatureDto") {
            element("resolution", OutputResolutionDtoSerializer.descriptor)
            element("supported_durations", OutputResolutionFeatureDto.serializers[1]!!.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = OutputResolutionFeatureDto.serializers
        return arrayOf<KSerializer<*>>(
            OutputResolutionDtoSerializer,
            serializers[1]!!
        )
    }

    /**
     * The cast is unchecked because the companion array is typed KSerializer<*>; it holds while
     * index 1 stays a list serializer of DurationFeatureDto.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OutputResolutionFeatureDto {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = OutputResolutionFeatureDto.serializers
        var seen = 0
        var resolutionDto: OutputResolutionDto? = null
        var list: List<DurationFeatureDto>? = null
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            } else if (index == 0) {
                // A repeated resolution key is decoded again with the earlier value passed in as
                // previousValue.
                resolutionDto = composite.decodeSerializableElement(descriptor, 0, OutputResolutionDtoSerializer, resolutionDto)
                seen = seen or 1
            } else if (index == 1) {
                list = composite.decodeSerializableElement(
                    descriptor,
                    1,
                    serializers[1] as KSerializer<List<DurationFeatureDto>>,
                    list
                )
                seen = seen or 2
            } else {
                // Indices other than 0 and 1 have no field to fill.
                throw SerializationException("Unknown index $index")
            }
        }
        composite.endStructure(descriptor)
        // Example: both keys present gives seen 3; input holding only the duration list gives seen
        // 2 and a missing-field exception for resolution.
        return OutputResolutionFeatureDto(
            seen,
            resolutionDto,
            list
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OutputResolutionFeatureDto) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, OutputResolutionDtoSerializer, value.resolution)
        composite.encodeSerializableElement(
            descriptor,
            1,
            OutputResolutionFeatureDto.serializers[1] as KSerializer<List<DurationFeatureDto>>,
            value.supportedDurations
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

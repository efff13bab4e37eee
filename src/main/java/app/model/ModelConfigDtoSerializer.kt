/*
 * Encodes and decodes ModelConfigDto as a four-element structure: three boolean flags at indices 0
 * to 2 and a list of OutputRatioFeatureDto at index 3. The list is read through the list
 * serializer held in ModelConfigDto.serializers. Decoding loops over element indices in whatever
 * order the format yields them, tracks each seen index as a bit, and leaves the required-field
 * check to the constructor. Encoding always writes all four elements in index order. The
 * descriptor's element names are the wire keys and must stay aligned with the indices used in both
 * methods.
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
object ModelConfigDtoSerializer : GeneratedSerializer<ModelConfigDto> {
    /**
     * Element order here fixes the indices 0 to 3 used by deserialize and serialize; reordering
     * these calls without updating both methods would decode values into the wrong fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.callevel.videogen.model.ModelConfigDto") {
            element("has_feature_duration", Boolean.serializer().descriptor)
            element("has_feature_output_resolution", Boolean.serializer().descriptor)
            element("has_feature_aspect_ratio", Boolean.serializer().descriptor)
            // Reads the companion's list serializer, so ModelConfigDto's companion is initialized
            // first; index 3 is set there, which makes the !! hold.
            element("supported_aspect_ratios", ModelConfigDto.serializers[3]!!.descriptor)
        }

    /**
     * Returns one serializer per element in descriptor order, sharing the list serializer instance
     * with the descriptor and the encode and decode paths.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ModelConfigDto.serializers
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            serializers[3]!!
        )
    }

    /**
     * The cast is unchecked because the companion array is typed KSerializer<*>; it holds as long
     * as index 3 stays a list serializer of OutputRatioFeatureDto.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ModelConfigDto {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ModelConfigDto.serializers
        // The booleans start false and the list starts null. These placeholders only reach the
        // constructor with their bit unset, and then it throws.
        var hasFeatureDuration = false
        var seen = 0
        var hasFeatureOutputResolution = false
        var list: List<OutputRatioFeatureDto>? = null
        var hasFeatureAspectRatio = false
        while (true) {
            // Each call yields the next element's index or DECODE_DONE; keys may arrive in any
            // order, which is why the loop branches on the index instead of reading sequentially.
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            } else if (index == 0) {
                hasFeatureDuration = composite.decodeBooleanElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                hasFeatureOutputResolution = composite.decodeBooleanElement(descriptor, 1)
                seen = seen or 2
            } else if (index == 2) {
                hasFeatureAspectRatio = composite.decodeBooleanElement(descriptor, 2)
                seen = seen or 4
            } else if (index == 3) {
                // A key seen twice is decoded again with the earlier list passed in as
                // previousValue.
                list = composite.decodeSerializableElement(
                    descriptor,
                    3,
                    serializers[3] as KSerializer<List<OutputRatioFeatureDto>>,
                    list
                )
                seen = seen or 8
            } else {
                // Indices outside 0 to 3 map to no field, so decoding stops with an exception.
                throw SerializationException("Unknown index $index")
            }
        }
        // Closes the structure before construction, so any missing-field error comes after the
        // decoder has consumed the whole object.
        composite.endStructure(descriptor)
        // Example: input with all four keys gives seen 15 and the constructor accepts it; if the
        // list key is absent, seen is 7 and construction throws.
        return ModelConfigDto(seen, hasFeatureDuration, hasFeatureOutputResolution, hasFeatureAspectRatio, list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ModelConfigDto) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.hasFeatureDuration)
        composite.encodeBooleanElement(descriptor, 1, value.hasFeatureOutputResolution)
        composite.encodeBooleanElement(descriptor, 2, value.hasFeatureAspectRatio)
        composite.encodeSerializableElement(
            descriptor,
            3,
            ModelConfigDto.serializers[3] as KSerializer<List<OutputRatioFeatureDto>>,
            value.supportedAspectRatios
        )
        composite.endStructure(descriptor)
    }

    /**
     * Empty because ModelConfigDto has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * Holds a model's feature flags and its list of supported aspect ratios as decoded from a
 * serialized form, with ModelConfigDtoSerializer doing all encoding and decoding. The serializer
 * collects each element into a local, records which ones it saw in a bitmask, and passes that mask
 * into the constructor. The init check rejects any object missing a field before the nullable list
 * is unwrapped. Equality, hashing and text output cover the four stored values.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = ModelConfigDtoSerializer::class)
class ModelConfigDto(
    seen: Int,
    @SerialName("has_feature_duration")
    val hasFeatureDuration: Boolean,
    @SerialName("has_feature_output_resolution")
    val hasFeatureOutputResolution: Boolean,
    @SerialName("has_feature_aspect_ratio")
    val hasFeatureAspectRatio: Boolean,
    supportedAspectRatios: List<OutputRatioFeatureDto>?
) {
    /**
     * Runs before the supportedAspectRatios initializer below because Kotlin initializes in
     * declaration order. A missing list therefore fails here with a missing-field exception rather
     * than with a NullPointerException from the !!. Example: seen 11 (bits 1, 2 and 8) and 15
     * gives 11, so the check throws for has_feature_aspect_ratio.
     */
    init {
        // Each bit of seen marks a decoded element; all four are required.
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, ModelConfigDtoSerializer.descriptor)
        }
    }

    /**
     * Only reached once bit 8 of seen is set, so the !! holds for lists the serializer decoded; a
     * direct caller passing null with that bit set gets a NullPointerException.
     */
    @SerialName("supported_aspect_ratios")
    val supportedAspectRatios: List<OutputRatioFeatureDto> = supportedAspectRatios!!

    /**
     * Index 3 matches the supported_aspect_ratios element; indices 0 to 2 are booleans and need no
     * entry. ModelConfigDtoSerializer reads index 3 with !! in its descriptor and casts it in both
     * encode and decode, so it must stay filled.
     */
    companion object {
        /** Child serializers by element index; null where none is needed. */
        val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(4).also { arr ->
                arr[3] = ListSerializer(OutputRatioFeatureDtoSerializer)
            }
    }

    /**
     * List equality is order-sensitive, so two configs holding the same ratios in a different
     * order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelConfigDto) return false

        if (hasFeatureDuration != other.hasFeatureDuration) return false
        if (hasFeatureOutputResolution != other.hasFeatureOutputResolution) return false
        if (hasFeatureAspectRatio != other.hasFeatureAspectRatio) return false
        if (supportedAspectRatios != other.supportedAspectRatios) return false

        return true
    }

    /**
     * Combines the fields with the multiply-by-31 scheme in the same order equals compares them,
     * so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = hasFeatureDuration.hashCode()
        result = 31 * result + hasFeatureOutputResolution.hashCode()
        result = 31 * result + hasFeatureAspectRatio.hashCode()
        result = 31 * result + supportedAspectRatios.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModelConfigDto(hasFeatureDuration=$hasFeatureDuration, hasFeatureOutputResolution=$hasFeatureOutputResolution, hasFeatureAspectRatio=$hasFeatureAspectRatio, supportedAspectRatios=$supportedAspectRatios)"
    }

}

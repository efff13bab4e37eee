/*
 * Holds one decoded resolution entry, an OutputResolutionDto plus the duration entries it
 * supports, as built by OutputResolutionFeatureDtoSerializer. The constructor takes a bitmask of
 * decoded elements and nullable values. It throws in init if either bit is missing, and only then
 * unwraps both values into non-null properties.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = OutputResolutionFeatureDtoSerializer::class)
class OutputResolutionFeatureDto(
    seen: Int,
    resolution: OutputResolutionDto?,
    supportedDurations: List<DurationFeatureDto>?
) {
    /**
     * Example: seen 2 (durations only) and 3 gives 2, so the exception names resolution before the
     * resolution initializer's !! is reached.
     */
    init {
        // Each bit of seen marks a decoded element; both are required.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, OutputResolutionFeatureDtoSerializer.descriptor)
        }
    }

    @SerialName("resolution")
    val resolution: OutputResolutionDto = resolution!!

    @SerialName("supported_durations")
    val supportedDurations: List<DurationFeatureDto> = supportedDurations!!

    /**
     * Index 1 holds the duration-list serializer, which the serializer object reads with !!; index
     * 0 is null because the resolution goes through OutputResolutionDtoSerializer directly.
     */
    companion object {
        /** Child serializers by element index; null where none is needed. */
        val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(2).also { arr ->
                arr[1] = ListSerializer(DurationFeatureDtoSerializer)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputResolutionFeatureDto) return false

        if (resolution != other.resolution) return false
        if (supportedDurations != other.supportedDurations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resolution.hashCode()
        result = 31 * result + supportedDurations.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutputResolutionFeatureDto(resolution=$resolution, supportedDurations=$supportedDurations)"
    }

}

package app.model

import java.util.ArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = OutputRatioFeatureDtoSerializer::class)
class OutputRatioFeatureDto(
    seen: Int,
    ratio: RatioDto?,
    supportedOutputResolutions: List<OutputResolutionFeatureDto>?
) {
    /**
     * Declared ahead of the two properties so this check runs before their !! unwrapping. Example:
     * seen 1 (ratio only) and 3 gives 1, which throws for supported_output_resolutions.
     */
    init {
        // Each bit of seen marks a decoded element; both are required.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, OutputRatioFeatureDtoSerializer.descriptor)
        }
    }

    @SerialName("ratio")
    val ratio: RatioDto = ratio!!

    @SerialName("supported_output_resolutions")
    val supportedOutputResolutions: List<OutputResolutionFeatureDto> = supportedOutputResolutions!!

    /**
     * Index 1 holds the list serializer used by the descriptor, encoder and decoder in
     * OutputRatioFeatureDtoSerializer; index 0 is null because the ratio goes through
     * RatioDtoSerializer directly.
     */
    companion object {
        /** Child serializers by element index; null where none is needed. */
        val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(2).also { arr ->
                arr[1] = ListSerializer(OutputResolutionFeatureDtoSerializer)
            }
    }

    /**
     * Copies the ratio's nine fields into an OutputRatio and turns every resolution entry into an
     * OutputResolutionFeature holding an OutputResolution.Custom. Each duration under a resolution
     * becomes a DurationFeature wrapping a Duration. Lists keep their order, and each level is
     * wrapped in a new ArrayList because the domain classes take ArrayList. An empty resolutions
     * or durations list gives an empty ArrayList at that level.
     */
    fun toDomain(): OutputRatioFeature {
        return OutputRatioFeature(
            outputRatio = OutputRatio(
                aspectRatioX = this.ratio.aspectRatioX,
                aspectRatioY = this.ratio.aspectRatioY,
                width = this.ratio.width,
                height = this.ratio.height,
                cost = this.ratio.cost,
                shortName = this.ratio.shortName,
                description = this.ratio.description,
                name = this.ratio.name,
                apiEnumValue = this.ratio.apiEnumValue
            ),
            supportedOutputResolutions = ArrayList(this.supportedOutputResolutions.map { resolutionDto ->
                OutputResolutionFeature(
                    outputResolution = OutputResolution.Custom(
                        width = resolutionDto.resolution.width,
                        height = resolutionDto.resolution.height,
                        cost = resolutionDto.resolution.cost,
                        description = resolutionDto.resolution.description,
                        shortName = resolutionDto.resolution.shortName,
                        name = resolutionDto.resolution.name,
                        apiEnumValue = resolutionDto.resolution.apiEnumValue
                    ),
                    supportedDurations = ArrayList(resolutionDto.supportedDurations.map { durationDto ->
                        DurationFeature(
                            duration = Duration(
                                seconds = durationDto.duration.seconds,
                                shortName = durationDto.duration.shortName,
                                description = durationDto.duration.description,
                                cost = durationDto.duration.cost,
                                name = durationDto.duration.name,
                                apiEnumValue = durationDto.duration.apiEnumValue
                            )
                        )
                    })
                )
            })
        )
    }

    /**
     * Compares the ratio with RatioDto's own equals, then the resolution lists in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputRatioFeatureDto) return false

        if (ratio != other.ratio) return false
        if (supportedOutputResolutions != other.supportedOutputResolutions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + supportedOutputResolutions.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutputRatioFeatureDto(ratio=$ratio, supportedOutputResolutions=$supportedOutputResolutions)"
    }
}

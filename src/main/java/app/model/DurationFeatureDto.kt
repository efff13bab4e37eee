/*
 * Wraps one DurationDto, encoded through DurationFeatureDtoSerializer as a single nested element.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = DurationFeatureDtoSerializer::class)
data class DurationFeatureDto(
    val duration: DurationDto
)

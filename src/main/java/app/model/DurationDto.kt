/*
 * Carries six duration fields whose wire format is handled by the custom DurationDtoSerializer.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = DurationDtoSerializer::class)
data class DurationDto(
    val seconds: Int,
    val shortName: String,
    val description: String,
    val name: String,
    val cost: Int,
    val apiEnumValue: String
)

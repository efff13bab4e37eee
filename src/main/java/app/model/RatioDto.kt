/*
 * Describes an output aspect-ratio option decoded with kotlinx.serialization, with snake_case JSON
 * keys mapped onto camelCase properties.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the default fully qualified serial name, which matters when
 * this type is named in polymorphic data.
 */
@Serializable
@SerialName("com.callevel.videogen.model.RatioDto")
data class RatioDto(
    val name: String,
    @SerialName("short_name")
    val shortName: String,
    val description: String,
    @SerialName("aspect_ratio_x")
    val aspectRatioX: Int,
    @SerialName("aspect_ratio_y")
    val aspectRatioY: Int,
    val width: Int,
    val height: Int,
    val cost: Int,
    @SerialName("api_enum_value")
    val apiEnumValue: String,
)

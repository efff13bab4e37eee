/*
 * Holds one decoded output resolution with three integer fields and four string fields, built by
 * OutputResolutionDtoSerializer from a bitmask of decoded elements and nullable strings. The init
 * check requires all seven bits before the string properties unwrap their arguments. Equality,
 * hashing and text output cover all seven values.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = OutputResolutionDtoSerializer::class)
class OutputResolutionDto(
    seen: Int,
    name: String?,
    shortName: String?,
    description: String?,
    @SerialName("width")
    val width: Int,
    @SerialName("height")
    val height: Int,
    @SerialName("cost")
    val cost: Int,
    apiEnumValue: String?
) {
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 stand for name, short_name, description, width, height, cost
     * and api_enum_value, so 127 means all are present. Example: seen 119 lacks bit 8, so width is
     * reported missing even though the int argument holds the default 0.
     */
    init {
        // Each bit of seen marks a decoded element; all seven are required.
        if (127 != (seen and 127)) {
            throwMissingFieldException(seen, 127, OutputResolutionDtoSerializer.descriptor)
        }
    }

    @SerialName("name")
    val name: String = name!!

    @SerialName("short_name")
    val shortName: String = shortName!!

    @SerialName("description")
    val description: String = description!!

    @SerialName("api_enum_value")
    val apiEnumValue: String = apiEnumValue!!

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputResolutionDto) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (description != other.description) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (cost != other.cost) return false
        if (apiEnumValue != other.apiEnumValue) return false

        return true
    }

    /**
     * Int fields are added directly, so a width of 1920 contributes 1920 before the later
     * multiplications by 31.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + cost
        result = 31 * result + apiEnumValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutputResolutionDto(name=$name, shortName=$shortName, description=$description, width=$width, height=$height, cost=$cost, apiEnumValue=$apiEnumValue)"
    }

}

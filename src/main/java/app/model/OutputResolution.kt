/*
 * Describes an output resolution by size, cost, display labels and an API value, as a sealed
 * hierarchy whose shown variant Custom is a data class carrying all seven values. Custom overrides
 * every property and forwards each to the base constructor, and its data-class equality compares
 * all seven. The base implements java.io.Serializable, so instances can pass through Java
 * serialization.
 */
package app.model

import java.io.Serializable

sealed class OutputResolution(
    open val width: Int,
    open val height: Int,
    open val cost: Int,
    open val description: String,
    open val shortName: String,
    open val name: String,
    open val apiEnumValue: String,
) : Serializable {

    data class Custom(
        override val width: Int,
        override val height: Int,
        override val cost: Int,
        override val description: String,
        override val shortName: String,
        override val name: String,
        override val apiEnumValue: String,
    ) : OutputResolution(
        width = width,
        height = height,
        cost = cost,
        description = description,
        shortName = shortName,
        name = name,
        apiEnumValue = apiEnumValue,
    )

}

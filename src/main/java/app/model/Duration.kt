/*
 * Holds one selectable duration option: its length in seconds, labels, cost and API value.
 */
package app.model

data class Duration(
    val seconds: Int,
    val shortName: String,
    val description: String,
    val cost: Int,
    val name: String,
    val apiEnumValue: String
)

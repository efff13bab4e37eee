package app.model

import java.io.Serializable

/**
 * Serializable because the crop screen receives the ratios in an Intent extra.
 */
data class OutputRatio(
    val aspectRatioX: Int,
    val aspectRatioY: Int,
    val width: Int,
    val height: Int,
    val cost: Int,
    val shortName: String,
    val description: String,
    val name: String,
    val apiEnumValue: String
) : Serializable

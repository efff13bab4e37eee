/*
 * Says which generation options a tool offers and lists the aspect ratios it supports.
 */
package app.model

interface ToolConfig {
    val hasFeatureDuration: Boolean
    val hasFeatureOutputResolution: Boolean
    val hasFeatureAspectRatio: Boolean
    val supportedAspectRatios: List<OutputRatioFeature>
}

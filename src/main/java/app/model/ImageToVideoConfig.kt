/*
 * Image-to-video settings that satisfy ToolConfig by overriding its three feature flags and
 * supported aspect ratios.
 */
package app.model

data class ImageToVideoConfig(
    override val hasFeatureDuration: Boolean,
    override val hasFeatureOutputResolution: Boolean,
    override val hasFeatureAspectRatio: Boolean,
    override val supportedAspectRatios: List<OutputRatioFeature>
) : ToolConfig

/*
 * ToolConfig settings listing the enabled duration, resolution and aspect-ratio features and the
 * offered ratios.
 */
package app.model

data class ToolSingleImageToVideoConfig(
    override val hasFeatureDuration: Boolean,
    override val hasFeatureOutputResolution: Boolean,
    override val hasFeatureAspectRatio: Boolean,
    override val supportedAspectRatios: List<OutputRatioFeature>,
) : ToolConfig

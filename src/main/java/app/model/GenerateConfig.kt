/*
 * Holds which video generation modes are enabled, plus one configuration per mode. Each
 * configuration has its own type but carries the same three feature flags and an aspect-ratio
 * list.
 */
package app.model

/**
 * The two mode flags are independent of the four sub-configs, which are always present even when
 * their mode is disabled.
 */
data class GenerateConfig(
    val hasFeatureTextToVideo: Boolean,
    val hasFeatureImageToVideo: Boolean,
    val imageToVideoConfig: ImageToVideoConfig,
    val textToVideoConfig: TextToVideoConfig,
    val toolSingleImageToVideoConfig: ToolSingleImageToVideoConfig,
    val toolDualImageToVideoConfig: ToolDualImageToVideoConfig
) {
    companion object {
        /**
         * Fallback value with both mode flags off and, in each of the four per-mode configs, every
         * feature flag off and no supported aspect ratios.
         */
        val DEFAULT = GenerateConfig(
            hasFeatureTextToVideo = false,
            hasFeatureImageToVideo = false,
            imageToVideoConfig = ImageToVideoConfig(
                hasFeatureDuration = false,
                hasFeatureOutputResolution = false,
                hasFeatureAspectRatio = false,
                supportedAspectRatios = emptyList()
            ),
            textToVideoConfig = TextToVideoConfig(
                hasFeatureDuration = false,
                hasFeatureOutputResolution = false,
                hasFeatureAspectRatio = false,
                supportedAspectRatios = emptyList()
            ),
            toolSingleImageToVideoConfig = ToolSingleImageToVideoConfig(
                hasFeatureDuration = false,
                hasFeatureOutputResolution = false,
                hasFeatureAspectRatio = false,
                supportedAspectRatios = emptyList()
            ),
            toolDualImageToVideoConfig = ToolDualImageToVideoConfig(
                hasFeatureDuration = false,
                hasFeatureOutputResolution = false,
                hasFeatureAspectRatio = false,
                supportedAspectRatios = emptyList()
            )
        )
    }
}

/*
 * Decoded form of the generation configuration, read through GenerateConfigDtoSerializer, in which
 * all four per-mode configs share the single ModelConfigDto type. toGenerateConfig turns it into
 * the GenerateConfig model by copying the two mode flags and rebuilding each per-mode config as
 * its own distinct type.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = GenerateConfigDtoSerializer::class)
data class GenerateConfigDto(
    val hasFeatureTextToVideo: Boolean,
    val hasFeatureImageToVideo: Boolean,
    val imageToVideoConfig: ModelConfigDto,
    val textToVideoConfig: ModelConfigDto,
    val toolSingleImageToVideoConfig: ModelConfigDto,
    val toolDualImageToVideoConfig: ModelConfigDto
) {
    fun toGenerateConfig(): GenerateConfig {
        return GenerateConfig(
            hasFeatureTextToVideo = hasFeatureTextToVideo,
            hasFeatureImageToVideo = hasFeatureImageToVideo,
            imageToVideoConfig = ImageToVideoConfig(
                hasFeatureDuration = imageToVideoConfig.hasFeatureDuration,
                hasFeatureOutputResolution = imageToVideoConfig.hasFeatureOutputResolution,
                hasFeatureAspectRatio = imageToVideoConfig.hasFeatureAspectRatio,
                supportedAspectRatios = imageToVideoConfig.supportedAspectRatios.map { it.toDomain() }
            ),
            textToVideoConfig = TextToVideoConfig(
                hasFeatureDuration = textToVideoConfig.hasFeatureDuration,
                hasFeatureOutputResolution = textToVideoConfig.hasFeatureOutputResolution,
                hasFeatureAspectRatio = textToVideoConfig.hasFeatureAspectRatio,
                supportedAspectRatios = textToVideoConfig.supportedAspectRatios.map { it.toDomain() }
            ),
            toolSingleImageToVideoConfig = ToolSingleImageToVideoConfig(
                hasFeatureDuration = toolSingleImageToVideoConfig.hasFeatureDuration,
                hasFeatureOutputResolution = toolSingleImageToVideoConfig.hasFeatureOutputResolution,
                hasFeatureAspectRatio = toolSingleImageToVideoConfig.hasFeatureAspectRatio,
                supportedAspectRatios = toolSingleImageToVideoConfig.supportedAspectRatios.map { it.toDomain() }
            ),
            toolDualImageToVideoConfig = ToolDualImageToVideoConfig(
                hasFeatureDuration = toolDualImageToVideoConfig.hasFeatureDuration,
                hasFeatureOutputResolution = toolDualImageToVideoConfig.hasFeatureOutputResolution,
                hasFeatureAspectRatio = toolDualImageToVideoConfig.hasFeatureAspectRatio,
                supportedAspectRatios = toolDualImageToVideoConfig.supportedAspectRatios.map { it.toDomain() }
            )
        )
    }
}

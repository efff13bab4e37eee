/*
 * Video generation modes, each raw value equal to its constant name.
 */
package app.api.type

enum class VideoModel(val rawValue: String) {
    TEXT_TO_VIDEO("TEXT_TO_VIDEO"),
    IMAGE_TO_VIDEO("IMAGE_TO_VIDEO"),
    TOOL_IMAGE_TO_VIDEO("TOOL_IMAGE_TO_VIDEO"),
    UNKNOWN__("UNKNOWN__")
}

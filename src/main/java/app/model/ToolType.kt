/*
 * The three tool kinds; this enum carries no data beyond its entry names.
 */
package app.model

enum class ToolType {
    SINGLE_IMAGE,
    DUAL_IMAGE,
    GUIDED_TEXT2VID
}

/*
 * Visual styles for a video, each raw value equal to its constant name.
 */
package app.api.type

enum class VideoStyle(val rawValue: String) {
    REALISTIC("REALISTIC"),
    ANIME("ANIME"),
    CINEMATIC("CINEMATIC"),
    UNKNOWN__("UNKNOWN__")
}

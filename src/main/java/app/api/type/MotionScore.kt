/*
 * Motion levels, each raw value equal to its constant name, plus UNKNOWN__.
 */
package app.api.type

enum class MotionScore(val rawValue: String) {
    LOW("LOW"),
    MEDIUM("MEDIUM"),
    HIGH("HIGH"),
    UNKNOWN__("UNKNOWN__")
}

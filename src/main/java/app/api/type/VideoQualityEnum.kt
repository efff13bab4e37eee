/*
 * Output resolutions. safeValueOf scans the entries for an exact raw match and falls back to
 * UNKNOWN__.
 */
package app.api.type

enum class VideoQualityEnum(val rawValue: String) {
    P480("P480"),
    P720("P720"),
    P1080("P1080"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): VideoQualityEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

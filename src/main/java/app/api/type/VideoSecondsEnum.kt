/*
 * Allowed clip durations. safeValueOf returns UNKNOWN__ for any raw string other than the listed
 * ones.
 */
package app.api.type

enum class VideoSecondsEnum(val rawValue: String) {
    SECONDS_5("SECONDS_5"),
    SECONDS_10("SECONDS_10"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): VideoSecondsEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

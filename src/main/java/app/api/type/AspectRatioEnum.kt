/*
 * Aspect ratios as raw strings. safeValueOf maps any unmatched string, such as "RATIO_4_3", to
 * UNKNOWN__ instead of throwing.
 */
package app.api.type

enum class AspectRatioEnum(val rawValue: String) {
    RATIO_16_9("RATIO_16_9"),
    RATIO_9_16("RATIO_9_16"),
    RATIO_1_1("RATIO_1_1"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): AspectRatioEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

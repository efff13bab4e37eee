/*
 * Promo kinds. safeValueOf matches raw values exactly, so a lowercase "credit" becomes UNKNOWN__.
 */
package app.api.type

enum class PromoType(val rawValue: String) {
    CREDIT("CREDIT"),
    PREMIUM("PREMIUM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): PromoType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

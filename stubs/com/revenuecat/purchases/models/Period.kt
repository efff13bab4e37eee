// Stand-in for RevenueCat's Period: an ISO 8601 billing period such as P1W, P1M or P1Y.
package com.revenuecat.purchases.models

data class Period(val value: Int, val unit: Unit, val iso8601: String) {

    /**
     * RevenueCat's Period.Unit also has UNKNOWN; this enum has none.
     */
    enum class Unit(internal val perYear: Double) {
        DAY(365.0), WEEK(52.0), MONTH(12.0), YEAR(1.0)
    }

    internal val valueInYears: Double
        get() = value / unit.perYear

    internal companion object {
        private val format = Regex("P(\\d+)([DWMY])")

        fun create(iso8601: String): Period {
            val (value, unit) = format.matchEntire(iso8601)?.destructured
                ?: throw IllegalArgumentException("Not a single-unit ISO 8601 period: $iso8601")
            return Period(value.toInt(), Unit.entries.first { it.name.startsWith(unit) }, iso8601)
        }
    }
}

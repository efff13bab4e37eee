/*
 * Small extension helpers: clamping a Long, stepping an IntRange, building a half-open Int range,
 * and taking a Long minimum.
 */
package ranges

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun IntRange.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression.fromClosedRange(start, endInclusive, if (this.step > 0) step else -step)
}

/**
 * Passing Int.MIN_VALUE returns EMPTY because to - 1 would overflow; for example, 3.until(5) gives
 * 3..4.
 */
fun Int.until(to: Int): IntRange = if (to <= Int.MIN_VALUE) IntRange.EMPTY else this .. (to - 1)

fun Long.min(b: Long): Long = if (this > b) b else this

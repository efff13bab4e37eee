package size

// Stands in for Coil 3's Dimension: a number of pixels, or undefined.
sealed interface Dimension {
    object Undefined : Dimension
}

package size

// Stands in for Coil 3's Precision.
enum class Precision {
    EXACT,
    INEXACT,
}

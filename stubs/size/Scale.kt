package size

// Stands in for Coil 3's Scale.
enum class Scale {
    FILL,
    FIT,
}

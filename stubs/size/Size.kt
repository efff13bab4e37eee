package size

// Stands in for Coil 3's Size; ORIGINAL leaves both dimensions undefined.
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

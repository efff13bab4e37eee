package size

// Stands in for Coil 3's Dimension.Pixels.
data class Pixels(@JvmField val px: Int) : Dimension

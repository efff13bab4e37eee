/*
 * Width and height pair of Dimension values, compared and hashed by both fields.
 */
package coil.size

data class Size2(@JvmField val width: Dimension, @JvmField val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Example: width hash 3 and height hash 5 give 31 * 3 + 5 = 98.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints under the name Size, not Size2.
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /** A [Size] whose width and height are both undefined. */
        @JvmField val ORIGINAL = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}

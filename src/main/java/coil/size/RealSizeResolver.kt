/*
 * Holds no state, so any two instances compare equal and every instance hashes like Size.ORIGINAL.
 */
package coil.size

/**
 * A [SizeResolver] that always returns [Size.ORIGINAL].
 */
class RealSizeResolver2 : SizeResolver {
    override suspend fun size() = Size.ORIGINAL
    override fun equals(other: Any?) = this === other || other is RealSizeResolver2
    override fun hashCode() = Size.ORIGINAL.hashCode()
    override fun toString() = "RealSizeResolver(size=${Size.ORIGINAL})"
}

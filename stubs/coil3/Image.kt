package coil3

// Stands in for Coil 3's Image (io.coil-kt.coil3, not part of this build): its size and whether
// it may be shared between requests.
interface Image {
    val width: Int
    val height: Int
    val shareable: Boolean
}

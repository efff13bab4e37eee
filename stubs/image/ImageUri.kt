package image

// Stands in for Coil 3's Uri: the whole string, its scheme and its path.
interface ImageUri {
    val data: String
    val scheme: String?
    val path: String?
}

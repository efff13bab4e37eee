package request

// Stands in for Coil 3's CachePolicy: whether a cache may be read.
enum class CachePolicy(val readEnabled: Boolean) {
    ENABLED(true),
    READ_ONLY(true),
    WRITE_ONLY(false),
    DISABLED(false),
}

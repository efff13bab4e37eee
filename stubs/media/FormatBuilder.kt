package media

// Stands in for Media3's Format.Builder, of which the code sets only the sample MIME type.
class FormatBuilder {
    @JvmField
    var mimeType: String? = null
}

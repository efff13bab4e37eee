package media

import androidx.media3.common.Format

// Stands in for a Media3 Format built from a FormatBuilder.
class TrackFormat(builder: FormatBuilder) {
    @JvmField
    val mimeType: String? = builder.mimeType

    @JvmField
    val format: Format = Format.Builder().setSampleMimeType(mimeType).build()
}

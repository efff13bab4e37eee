package ean

import barcode.BarcodeWriter
import java.util.EnumMap
import matrix.BitMatrix

// Stands in for ZXing's EAN-13 writer. ZXing is not part of this app, so there is no encoder
// behind it.
class EanWriter(kind: Int) : BarcodeWriter {
    override fun encode(contents: String?, format: Int, encoding: EnumMap<*, *>): BitMatrix =
        throw UnsupportedOperationException("EAN-13 encoding is not available")
}

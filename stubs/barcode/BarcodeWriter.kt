package barcode

import java.util.EnumMap
import matrix.BitMatrix

// Stands in for ZXing's Writer: encodes contents as a barcode of the given format.
interface BarcodeWriter {
    fun encode(contents: String?, format: Int, encoding: EnumMap<*, *>): BitMatrix
}

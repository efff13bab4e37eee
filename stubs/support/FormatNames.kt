package support

// Stands in for ZXing's BarcodeFormat names, numbered from 1 as the callers number them
// (8 is EAN-13, 15 is UPC-A).
object FormatNames {
    private val names = listOf(
        "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
        "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION",
    )

    @JvmStatic
    fun nameOf(format: Int): String = names.getOrNull(format - 1) ?: format.toString()
}

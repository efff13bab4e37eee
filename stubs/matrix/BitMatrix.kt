package matrix

// Stands in for ZXing's BitMatrix, the encoded barcode.
class BitMatrix

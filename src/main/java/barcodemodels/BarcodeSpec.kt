package barcodemodels

/** How a QR barcode is drawn: its size in pixels and its error correction level. */
data class BarcodeSpec(
    val width: Int,
    val height: Int,
    val errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.M,
) {
    /** QR error correction, from lowest (L, about 7% of the code recoverable) to highest (H, about 30%). */
    enum class ErrorCorrectionLevel { L, M, Q, H }
}

package barcodemodels

/** The size and error correction level a barcode image is made with. */
data class BarcodeSpec(
    val width: Int = 512,
    val height: Int = 512,
    val errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.M,
) {
    enum class ErrorCorrectionLevel { L, M, Q, H }
}

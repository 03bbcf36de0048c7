package co.zenbevo.android.lib.barcode_scanner.view

/**
 * Receives each barcode value that the scanner detects, on the main thread.
 */
interface BarcodeScannerListener {
    suspend fun onBarcodeDetect(barcode: String)
}

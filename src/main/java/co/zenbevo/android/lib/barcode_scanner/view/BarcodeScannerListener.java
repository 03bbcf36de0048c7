package co.zenbevo.android.lib.barcode_scanner.view;

/**
 * Receives each barcode value that the scanner detects, on the main thread (a Kotlin suspend fun).
 */
public interface BarcodeScannerListener {
    Object onBarcodeDetect(String barcode, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /** Called when the detector has been reset and scanning starts over; nothing by default. */
    default void onDetectorReset() {
    }
}

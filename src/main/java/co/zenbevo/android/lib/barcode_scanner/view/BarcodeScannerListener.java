package co.zenbevo.android.lib.barcode_scanner.view;

/**
 * Declares no methods; implementing it only marks a type as a listener.
 */
public interface BarcodeScannerListener {
}

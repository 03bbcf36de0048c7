/*
 * A checked exception that only wraps the failure passed as its cause.
 */
package co.zenbevo.android.lib.barcode_generator;

public final class BarcodeGeneratorException extends Exception {
    public BarcodeGeneratorException(Throwable cause) {
        super(cause);
    }
}

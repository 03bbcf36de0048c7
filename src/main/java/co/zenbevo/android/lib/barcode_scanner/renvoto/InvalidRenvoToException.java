package co.zenbevo.android.lib.barcode_scanner.renvoto;

/**
 * Thrown when a hex tag is invalid.
 */
public final class InvalidRenvoToException extends Exception {
    /**
     * The message is stored unchanged and returned by getMessage.
     */
    public InvalidRenvoToException(String message) {
        super(message);
    }
}

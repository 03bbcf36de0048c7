package co.zenbevo.android.lib.barcode_generator.models;

/**
 * QR code error correction levels.
 */
public enum QrCorrectionLevel {

    /**
     * Declared from lowest to highest, so ordinal order follows correction strength.
     */
    Low,

    Medium,

    Q,

    High

}

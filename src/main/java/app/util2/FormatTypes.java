package app.util2;

import com.google.mlkit.vision.barcode.common.Barcode;

/**
 * The barcode formats of ML Kit's barcode messages (barcode.model), as their enum's
 * {@code forNumber} answers with the enum held as an int: the 1-based position of the format whose
 * number is given (ML Kit's {@link Barcode} FORMAT_ constants, in their order), or 0 for a number
 * that is no format.
 */
public final class FormatTypes {
    private static final int[] NUMBERS = {
            Barcode.FORMAT_UNKNOWN, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODABAR, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_ITF, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC
    };

    private FormatTypes() {
    }

    public static int forNumber(int number) {
        for (int i = 0; i < NUMBERS.length; i++) {
            if (NUMBERS[i] == number) {
                return i + 1;
            }
        }
        return 0;
    }
}

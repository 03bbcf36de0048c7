package app.util2;

import com.google.mlkit.vision.barcode.common.Barcode;

/**
 * The barcode value types of ML Kit's barcode messages (barcode.model), as their enum's
 * {@code forNumber} answers with the enum held as an int: the 1-based position of the type whose
 * number is given (ML Kit's {@link Barcode} TYPE_ constants, in their order), or 0 for a number
 * that is no type.
 */
public final class ValueTypes {
    private static final int[] NUMBERS = {
            Barcode.TYPE_UNKNOWN, Barcode.TYPE_CONTACT_INFO, Barcode.TYPE_EMAIL, Barcode.TYPE_ISBN,
            Barcode.TYPE_PHONE, Barcode.TYPE_PRODUCT, Barcode.TYPE_SMS, Barcode.TYPE_TEXT, Barcode.TYPE_URL,
            Barcode.TYPE_WIFI, Barcode.TYPE_GEO, Barcode.TYPE_CALENDAR_EVENT, Barcode.TYPE_DRIVER_LICENSE
    };

    private ValueTypes() {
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

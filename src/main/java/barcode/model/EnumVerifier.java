package barcode.model;

import app.util2.FormatTypes;
import app.util2.ValueTypes;

import com.google.protobuf.Internal;

/**
 * Verifies that enum numbers match the expected range.
 */
public final class EnumVerifier implements Internal.EnumVerifier {
    public static final EnumVerifier ZERO_TO_TWO = new EnumVerifier(0);
    public static final EnumVerifier ZERO_TO_THREE = new EnumVerifier(1);
    public static final EnumVerifier ZERO_TO_FOUR = new EnumVerifier(2);
    public static final EnumVerifier ZERO_TO_FIVE = new EnumVerifier(3);
    public static final EnumVerifier ZERO_TO_SIX = new EnumVerifier(4);
    public final int kind;

    public EnumVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isInRange(int code) {
        switch (kind) {
            case 0:
                return code == 0 || code == 1 || code == 2;
            case 1:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 2:
                return ValueTypes.forNumber(code) != 0;
            case 3:
                return FormatTypes.forNumber(code) != 0;
            default:
                return code == 0 || code == 1 || code == 2;
        }
    }
}

package checkout;

import app.util5.ComposeUtilsKt;
import checkout.DividerSize;

/**
 * Divider row with typeId 7. Its size is always DividerSize.LARGE and is not stored, so equals
 * compares only the two margins. The top margin is always 0, and only the bottom margin comes from
 * the constructor.
 */
public final class Divider extends TypedBase {
    public final int topMarginDp;
    public final int bottomMarginDp;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Divider)) {
            return false;
        }
        object = (Divider)object;
        if (this.topMarginDp != ((Divider)object).topMarginDp) {
            return false;
        }
        return this.bottomMarginDp == ((Divider)object).bottomMarginDp;
    }

    public final int hashCode() {
        // Folds the fixed LARGE size in first, then top and bottom, each step times 31. Enum
        // hashCode is identity-based, so the hash values agree within one process but not across
        // runs.
        return (DividerSize.LARGE.hashCode() * 31 + this.topMarginDp) * 31 + this.bottomMarginDp;
    }

    public final String toString() {
        return ComposeUtilsKt.appendIntAndString(new StringBuilder("Divider(size=").append(DividerSize.LARGE).append(", topMarginDp=").append(this.topMarginDp).append(", bottomMarginDp="), this.bottomMarginDp, ")");
    }

    public Divider(int bottomMargin, int defaults) {
        super(7);
        // bit 4 of the defaults mask selects the default bottom margin
        int bottom = (defaults & 4) != 0 ? 0 : bottomMargin;
        // No argument sets the top margin; it is 0 for every instance.
        this.topMarginDp = 0;
        // Worked example: Divider(16, 0) stores 16. Divider(16, 4) and Divider(16, 5) both store
        // 0, because 4 & 4 and 5 & 4 are nonzero.
        this.bottomMarginDp = bottom;
    }
}

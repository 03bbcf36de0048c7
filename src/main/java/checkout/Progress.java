/*
 * Checkout progress value with one flag for whether payment is required. equals compares only that
 * flag. hashCode gives 1231 for true and 1237 for false, matching Boolean.hashCode, so equal
 * values hash alike.
 */
package checkout;

public final class Progress extends ProgressBase {
    public final boolean paymentRequired;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Progress)) {
            return false;
        }
        object = (Progress)object;
        return this.paymentRequired == ((Progress)object).paymentRequired;
    }

    public final int hashCode() {
        boolean required = this.paymentRequired;
        if (required) {
            return 1231;
        }
        return 1237;
    }

    public final String toString() {
        return "Progress(paymentRequired=" + this.paymentRequired + ")";
    }

    public Progress(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }
}

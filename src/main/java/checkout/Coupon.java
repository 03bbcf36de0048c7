/*
 * Checkout event carrying one flag. equals compares only that flag. hashCode returns 1231 for true
 * and 1237 for false, the same values as Boolean.hashCode, so equal coupons always hash alike.
 */
package checkout;

public final class Coupon extends EventBase {
    public final boolean isEmpty;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Coupon)) {
            return false;
        }
        object = (Coupon)object;
        return this.isEmpty == ((Coupon)object).isEmpty;
    }

    public final int hashCode() {
        boolean empty = this.isEmpty;
        if (empty) {
            return 1231;
        }
        return 1237;
    }

    public final String toString() {
        return "Coupon(isEmpty=" + this.isEmpty + ")";
    }

    public Coupon(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}

/*
 * Checkout event carrying a new quantity. Two events are equal when their quantities match, and
 * hashCode is the quantity itself, so QuantityChanged(3) hashes to 3. toString builds its text
 * from the prefix, the quantity and a closing parenthesis.
 */
package checkout;

import app.util5.ComposeUtilsKt;

public final class QuantityChanged extends EventBase {
    public final int quantity;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QuantityChanged)) {
            return false;
        }
        object = (QuantityChanged)object;
        return this.quantity == ((QuantityChanged)object).quantity;
    }

    public final int hashCode() {
        return this.quantity;
    }

    public final String toString() {
        return ComposeUtilsKt.appendIntAndString(new StringBuilder("QuantityChanged(quantity="), this.quantity, ")");
    }

    public QuantityChanged(int quantity) {
        this.quantity = quantity;
    }
}

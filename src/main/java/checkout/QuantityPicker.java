/*
 * Quantity picker row with typeId 12, holding the current quantity and its maximum. The
 * constructor stores both values as given. Two pickers are equal only when both fields match.
 */
package checkout;

import app.util5.ComposeUtilsKt;

public final class QuantityPicker extends TypedBase {
    public final int maximum;
    public final int quantity;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QuantityPicker)) {
            return false;
        }
        object = (QuantityPicker)object;
        if (this.quantity != ((QuantityPicker)object).quantity) {
            return false;
        }
        return this.maximum == ((QuantityPicker)object).maximum;
    }

    public final int hashCode() {
        // Combines quantity and maximum in the order equals checks them. For example, quantity 2
        // and maximum 5 give 2 * 31 + 5 = 67.
        return this.quantity * 31 + this.maximum;
    }

    public final String toString() {
        return ComposeUtilsKt.appendIntAndString(new StringBuilder("QuantityPicker(quantity=").append(this.quantity).append(", maximum="), this.maximum, ")");
    }

    public QuantityPicker(int quantity, int maximum) {
        // 12 is this row kind's typeId in TypedBase.
        super(12);
        this.quantity = quantity;
        this.maximum = maximum;
    }
}

/*
 * Value holding a quantity and its maximum, with the same fields as QuantityPicker but no typeId.
 * Since equals requires a ViewState, ViewState(2, 5) equals another ViewState(2, 5) but never a
 * QuantityPicker(2, 5). Both fields are stored as given.
 */
package checkout;

import app.util5.ComposeUtilsKt;

public final class ViewState {
    public final int maximum;
    public final int quantity;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ViewState)) {
            return false;
        }
        object = (ViewState)object;
        if (this.quantity != ((ViewState)object).quantity) {
            return false;
        }
        return this.maximum == ((ViewState)object).maximum;
    }

    public final int hashCode() {
        // For example, quantity 2 and maximum 5 hash to 2 * 31 + 5 = 67, the same order as equals
        // uses.
        return this.quantity * 31 + this.maximum;
    }

    public final String toString() {
        return ComposeUtilsKt.appendIntAndString(new StringBuilder("ViewState(quantity=").append(this.quantity).append(", maximum="), this.maximum, ")");
    }

    public ViewState(int quantity, int maximum) {
        this.quantity = quantity;
        this.maximum = maximum;
    }
}

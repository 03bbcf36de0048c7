/*
 * Keeps a CheckoutEventHandler in a final field typed as Function1, so readers see only the
 * one-argument call.
 */
package checkout;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(CheckoutEventHandler checkoutEventHandler) {
        this.callback = checkoutEventHandler;
    }
}

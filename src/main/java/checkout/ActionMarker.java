package checkout;

import androidx.fragment.app.Fragment;

/**
 * The checkout screens' coordinator: what their purchase bars hand on (adding a payment method,
 * signing in, the purchase-bar actions, states and errors, the purchase-lock answer) for the host
 * to act on.
 */
public interface ActionMarker {

    /** Opens adding a payment method, from the given purchase-bar fragment. */
    void addPaymentMethod(Fragment fragment);

    /** Offers the product the user probably means to buy again. */
    void showProbablePurchase(Fragment fragment, Object product);

    void signIn();

    /** A purchase-bar action: choosing a payment method or buying. */
    void dispatch(Object action);

    /** The purchase bar's product state. */
    void handleState(Object state);

    void handleError(Object error);

    /** The answer to the purchase-lock dialog. */
    void onPurchaseLockConfirmed();

    void onPurchaseLockCancelled();
}

package checkout;

import androidx.fragment.app.Fragment;

/**
 * The checkout screens' coordinator: what their purchase bars hand on (adding a payment method,
 * signing in) for the host to act on.
 */
public interface ActionMarker {

    /** Opens adding a payment method, from the given purchase-bar fragment. */
    void addPaymentMethod(Fragment fragment);

    void signIn();
}

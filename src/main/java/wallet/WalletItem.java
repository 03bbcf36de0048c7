/*
 * Marker interface adding nothing to UiEventHandler; WalletScreen implements it.
 */
package wallet;

import app.error.UiEventHandler;

public interface WalletItem extends UiEventHandler {

}

/*
 * View model combining BaseViewModel with WalletItem, declaring no members of its own.
 */
package wallet;

import app.util2.BaseViewModel;

public final class WalletScreen extends BaseViewModel implements WalletItem {

}

/*
 * Abstract ViewModel type with no members; the account screen casts its view model to it.
 */
package app.account2;

import androidx.lifecycle.ViewModel;

public abstract class AccountViewModelBase extends ViewModel {
}

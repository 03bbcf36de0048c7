/*
 * Abstract ViewModel base with no members of its own, extended by TicketViewModel.
 */
package app.userdetails.ui;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}

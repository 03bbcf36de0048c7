package app.gift;

import androidx.lifecycle.ViewModel;

/**
 * Abstract and adds no members of its own to ViewModel.
 */
public abstract class GiftTicketViewModel extends ViewModel {
}

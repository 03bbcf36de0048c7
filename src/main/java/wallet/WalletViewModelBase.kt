package wallet

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base for wallet view models; AndroidViewModel supplies the Application.
 */
abstract class WalletViewModelBase(app: Application) : AndroidViewModel(app)
{
    /** Folds or unfolds the row of the ticket [ticketId] (its id joins or leaves the selected tickets). */
    abstract fun toggleTicketSelection(ticketId: String)

    /** Opens the ticket [ticketId], with its details shown when [showDetails]. */
    abstract fun loadTicket(ticketId: String, showDetails: Boolean)
}

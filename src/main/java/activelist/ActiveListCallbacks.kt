package activelist

import travel.ticketless.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
import wallet.TicketProvider

/**
 * The active ticket list's callbacks, one class for its kinds:
 * 0: a ticket row's action (the adapter's action subject) runs on the fragment;
 * 2: the wallet's tickets are shown;
 * 3: the add-card error is shown.
 * Kind 1 (the empty state's buy-again click) is not written yet: nothing in the code says where it leads.
 */
class ActiveListCallbacks(
    private val fragment: ActiveTicketListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.executeRideDetailsAction(value as TicketProvider)
            2 -> fragment.showTickets(value)
            3 -> fragment.showError(value as Throwable)
            else -> throw IllegalStateException("ActiveListCallbacks kind $kind: not written")
        }
    }
}

/*
 * Looks up one ticket by id in an emitted ticket list state and posts the result to the view
 * model's ticketEvents. It posts a Success holding the ticket and the scroll flag, or a Failure
 * with TicketNotFoundException.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import io.reactivex.rxjava3.functions.Consumer
import app.resource.Failure
import resource.ResourceState
import app.resource.Success
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketNotFoundException

class TicketDetailsPoster(private val viewModel: TicketWalletViewModel, private val ticketId: String, private val scrollTop: Boolean) : Consumer<ResourceState<*>> {
    override fun accept(state: ResourceState<*>) {
        // A state that holds no list posts the same not-found Failure as a missing ticket and
        // returns.
        val around = state.get() as TicketListModel?
            ?: return viewModel.ticketEvents.postValue(Failure(null, TicketNotFoundException()))
        val ticketData = around.findTicket(ticketId)
        if (ticketData != null) {
            viewModel.ticketEvents.postValue(Success(Pair(ticketData, scrollTop)))
        } else {
            viewModel.ticketEvents.postValue(Failure(null, TicketNotFoundException()))
        }
    }
}

package walletconfig

import app.resource.Success
import app.resource.ValueHolder
import io.reactivex.rxjava3.core.Observable
import tickets2.TicketRepository

/** What the wallet refreshes on: each ticket list the repository has loaded. */
class TicketListUpdates(private val ticketRepository: TicketRepository) : WalletConfig {
    override fun observeUpdates(): Observable<out ValueHolder<*>> =
        (ticketRepository.observeTickets() as Observable<*>).filter { it is Success<*> }.map<ValueHolder<*>> { it as ValueHolder<*> }
}

package lifecycleviewmodels

import tickets2.TicketRepository
import viewmodel.LifecycleViewModel

/**
 * The wallet screen's tickets view model (its LifecycleViewModel): [refresh] asks the ticket store
 * for a fresh list each time the wallet comes to the front.
 */
class DefaultLifecycleViewModel(private val ticketRepository: TicketRepository) : LifecycleViewModel() {
    fun refresh() {
        ticketRepository.refreshTickets()
    }
}

package ticketlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tickets2.TicketRepository

/**
 * The ticket screen's second view model (TicketActivity.ticketsViewModel): [selectedTicketId]
 * names a ticket another screen asked to open (the ticket screen closes when one is set), and
 * [onChanged] runs each time the ticket screen comes back to the front and asks for fresh tickets.
 */
open class ViewModelBase(private val ticketRepository: TicketRepository) : ViewModel() {
    val selectedTicketId = MutableLiveData<String?>()

    fun onChanged() {
        ticketRepository.refreshTickets()
    }
}

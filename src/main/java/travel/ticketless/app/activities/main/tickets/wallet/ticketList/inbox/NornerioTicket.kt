package travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox

/**
 * A ticket as the wallet lists hand it to [createTicketsUpdate][travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment.createTicketsUpdate]
 * (the wallet's ticket items implement it), with where it stands for the inbox's background update.
 */
interface NornerioTicket {
    enum class TicketStatus { NONE, PARTIAL, QUEUED, ERROR, EXPIRED }

    fun getStatus(): TicketStatus
}

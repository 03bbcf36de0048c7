package travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox

/** The inbox list's row events, as its fragment names them. */
object InboxTicketViewModel {
    /** A click on an inbox ticket row: the row's [wallet.TicketProvider], emitted into the adapter's action subject. */
    typealias ActionClick = wallet.TicketProvider
}

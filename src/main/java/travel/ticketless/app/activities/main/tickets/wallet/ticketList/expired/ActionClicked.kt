package travel.ticketless.app.activities.main.tickets.wallet.ticketList.expired

/**
 * A click on an expired ticket row, as the row's holder emits it into the adapter's action subject:
 * the row's [wallet.TicketProvider] (its action is the provider itself, [wallet.TicketProvider.getAction]).
 */
typealias ActionClicked = wallet.TicketProvider

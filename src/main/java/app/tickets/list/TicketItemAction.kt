package app.tickets.list

/**
 * An action taken on a ticket row (primary, details, warning, buy again, ...): the wallet's
 * ticket actions (wallet.TicketProvider) under the name the list emits them as.
 */
typealias TicketItemAction = wallet.TicketProvider

package ticketinfo

/** PriceRow under the name its importers use. */
typealias PriceRow = app.ticket.ui.PriceRow

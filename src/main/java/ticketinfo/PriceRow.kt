package ticketinfo

/** PriceRow under the name its first-commit importers use. */
typealias PriceRow = app.ticket.ui.PriceRow

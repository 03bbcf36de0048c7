package app.tintstore

/** TicketApi under the name its importers use. */
typealias TintPaintStore = app.api.TicketApi

package app.tintstore

/** TicketApi under the name its first-commit importers use. */
typealias TintPaintStore = app.api.TicketApi

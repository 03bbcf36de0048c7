package app.iconstore

/** TicketRequestFactory under the name its importers use. */
typealias IconStore = app.ui.text.TicketRequestFactory

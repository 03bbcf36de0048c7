package app.iconstore

/** TicketRequestFactory under the name its first-commit importers use. */
typealias IconStore = app.ui.text.TicketRequestFactory

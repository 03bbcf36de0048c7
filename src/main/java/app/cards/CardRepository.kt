package app.cards

/** CardRepository under the name its importers use. */
typealias CardRepository = app.tickets3.CardRepository

package app.cards

/** CardRepository under the name its first-commit importers use. */
typealias CardRepository = app.tickets3.CardRepository

package cards

/** The products repository (app.tickets3.CardRepository), under the name its importers use. */
typealias CardRepository = app.tickets3.CardRepository

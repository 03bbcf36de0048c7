package repository

/** The products repository (CardRepository) under the name its importers use. */
typealias CardRepository = app.tickets3.CardRepository

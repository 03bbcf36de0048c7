package repository

/** The products repository (CardRepository) under the name its first-commit importers use. */
typealias CardRepository = app.tickets3.CardRepository

package cards

/** The user's cards and products, under the name the wallet files import. */
typealias CardRepository = app.tickets3.CardRepository

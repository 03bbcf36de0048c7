package tickets

/** The ticket products source as the products module serves it. */
typealias StoreProvider = app.tickets3.CardRepository

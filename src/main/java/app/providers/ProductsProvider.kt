package app.providers

/** The ticket products on sale (CardRepository), as the product list view model loads them. */
typealias ProductsProvider = app.tickets3.CardRepository

package app.dispatch

/** The DAOs' shared-statement class under the name PlaceDao imports (one class: [ClearFavouritesStatement]). */
typealias HelperAdapter = ClearFavouritesStatement

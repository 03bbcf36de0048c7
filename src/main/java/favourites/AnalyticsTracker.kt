package favourites

/** FavouritesRepository under the name its importers use. */
typealias AnalyticsTracker = app.favourites.mapping.FavouritesRepository

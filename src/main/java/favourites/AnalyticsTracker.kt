package favourites

/** FavouritesRepository under the name its first-commit importers use. */
typealias AnalyticsTracker = app.favourites.mapping.FavouritesRepository

package favourites

/** The saved places adapter's type as the manage-favourites module binds it. */
typealias FavouritesAdapterBase = app.manage.favourites.FavouritesAdapterEvents

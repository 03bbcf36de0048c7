package travel.ticketless.app.widget.favourites

/** FavouritesWorkerOf under the name its first-commit importers use. */
typealias FavouritesWorkerOf = travel.nornerio.app.widget.favourites.FavouritesWorkerOf

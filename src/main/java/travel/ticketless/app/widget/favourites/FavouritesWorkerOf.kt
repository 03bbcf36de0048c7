package travel.ticketless.app.widget.favourites

/** FavouritesWorkerOf under the name its importers use. */
typealias FavouritesWorkerOf = travel.nornerio.app.widget.favourites.FavouritesWorkerOf

package travel.ticketless.app.widget.favourites

/** FavouritesSingletonOf under the name its importers use. */
typealias FavouritesSingletonOf = travel.nornerio.app.widget.favourites.FavouritesSingletonOf

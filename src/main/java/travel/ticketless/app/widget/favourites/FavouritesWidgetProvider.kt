package travel.ticketless.app.widget.favourites

/** FavouritesWidgetProvider under the name its importers use. */
typealias FavouritesWidgetProvider = travel.nornerio.app.widget.favourites.FavouritesWidgetProvider

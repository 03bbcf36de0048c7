package travel.ticketless.app.widget.favourites.worker

/** FavouritesWidgetWorker under the name its importers use. */
typealias FavouritesWidgetWorker = travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker

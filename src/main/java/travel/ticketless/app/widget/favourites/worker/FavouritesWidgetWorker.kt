package travel.ticketless.app.widget.favourites.worker

/** FavouritesWidgetWorker under the name its first-commit importers use. */
typealias FavouritesWidgetWorker = travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker

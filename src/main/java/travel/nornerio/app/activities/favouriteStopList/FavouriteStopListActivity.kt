package travel.nornerio.app.activities.favouriteStopList

/** FavouriteStopListActivity under the name its importers use. */
typealias FavouriteStopListActivity = travel.ticketless.app.activities.favouriteStopList.FavouriteStopListActivity

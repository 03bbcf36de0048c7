package travel.nornerio.app.activities.favouriteStopList

/** FavouriteStopListFragment under the name its importers use. */
typealias FavouriteStopListFragment = travel.ticketless.app.activities.favouriteStopList.FavouriteStopListFragment

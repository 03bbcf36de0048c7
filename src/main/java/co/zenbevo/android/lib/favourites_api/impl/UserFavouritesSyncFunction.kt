package co.zenbevo.android.lib.favourites_api.impl

/** FavouritesSyncFunction under the name its importers use. */
typealias UserFavouritesSyncFunction = co.zenbevo.android.lib.favourites_api.impl.FavouritesSyncFunction

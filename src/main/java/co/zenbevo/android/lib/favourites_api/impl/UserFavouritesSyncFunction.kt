package co.zenbevo.android.lib.favourites_api.impl

/** FavouritesSyncFunction under the name its first-commit importers use. */
typealias UserFavouritesSyncFunction = co.zenbevo.android.lib.favourites_api.impl.FavouritesSyncFunction

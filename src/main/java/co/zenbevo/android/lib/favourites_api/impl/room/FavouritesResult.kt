package co.zenbevo.android.lib.favourites_api.impl.room

/** The stored favourites read for a sync (DispatchTask kind 15 builds it from the rows, as the favourites sync does). */
typealias FavouritesResult = SyncOperation

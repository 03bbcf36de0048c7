package app.favourites.db

/** The favourites table's Room query callable (kind 3 and up read a single integer). */
typealias FavouritesQueryCallable = favourites.room.FavouriteQueryCallable

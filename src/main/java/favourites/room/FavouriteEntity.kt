package favourites.room

/** A row of the Favourite table under the name the favourites read (WorkCallable kind 6) uses. */
typealias FavouriteEntity = favourites.entity.FavouriteEntity

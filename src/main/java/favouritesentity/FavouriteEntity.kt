package favouritesentity

/** FavouriteEntity under the name its importers use. */
typealias FavouriteEntity = favourites.entity.FavouriteEntity

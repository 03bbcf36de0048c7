package favouritesentity

/** FavouriteEntity under the name its first-commit importers use. */
typealias FavouriteEntity = favourites.entity.FavouriteEntity

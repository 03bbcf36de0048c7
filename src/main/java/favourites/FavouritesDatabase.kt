package favourites

/** The favourites database as the favourites module registers it (ZenbeVoFavouritesRoomStore). */
typealias FavouritesDatabase = app.favourites.api.FavouritesStore

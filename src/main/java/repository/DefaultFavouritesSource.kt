package repository

import favourites.FavouritesSource

/** The favourites server as the Retrofit API the favourites module builds. */
class DefaultFavouritesSource(override val api: FavouritesApi) : FavouritesSource

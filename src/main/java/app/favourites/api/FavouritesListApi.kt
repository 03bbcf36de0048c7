package app.favourites.api

import app.favourites.mapping.FavouritesRepository
import repository.FavouritesApi
import repository.favouritesApi

/** The favourites server the repository's list updates go to (the same API its first sync reads). */
val FavouritesRepository.api: FavouritesApi
    get() = favouritesApi

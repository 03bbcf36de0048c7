package favourites

import repository.FavouritesApi

/** Where the favourites repository reaches the user's list on the server. */
interface FavouritesSource {
    val api: FavouritesApi
}

package app.favourites.mapping

/** The favourites' sign-in step (FavouritesSyncMapper step 0), under the name the repository uses. */
typealias AccountChangeHandler = FavouritesSyncMapper

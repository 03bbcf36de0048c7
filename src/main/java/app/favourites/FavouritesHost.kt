package app.favourites

/**
 * The host that the favourites definitions resolve (app.main.KoinDefinition kind 5); no caller uses a member of it.
 */
interface FavouritesHost

package app.favourites.api

/**
 * The favourites store that the repository is handed; ZenbeVoFavouritesRoomStore is the one
 * implementation, and its users reach its DAO through it.
 */
interface FavouritesStore

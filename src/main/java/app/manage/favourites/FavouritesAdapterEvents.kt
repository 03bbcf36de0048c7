package app.manage.favourites

/**
 * The saved places list's adapter as the manage-favourites screen receives it from Koin
 * (FavouritesAdapter is bound to it); the screen casts it back to FavouritesAdapter for its rows,
 * drag helper and click streams.
 */
interface FavouritesAdapterEvents

package app.favourites.api

/** The favourites repository as its users are handed it (FavouritesRepository implements it). */
interface AnalyticsTracker

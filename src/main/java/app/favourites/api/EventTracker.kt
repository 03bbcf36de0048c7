package app.favourites.api

/** A second type the favourites repository is bound as (FavouritesRepository implements it). */
interface EventTracker

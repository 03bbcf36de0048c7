package app.favourites.api

/** Finds the stored stops and places that favourites name; the repository's lookups implement it. */
interface StopLookup

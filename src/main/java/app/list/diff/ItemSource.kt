package app.list.diff

/**
 * A list the screens hand items to: the adapters of the favourites, search and map-sorting screens
 * (each a LocatableAdapter) are seen through it, and submitItems (app.util2) fills them.
 */
interface ItemSource

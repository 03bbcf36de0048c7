/*
 * Wraps a favourite model as a locatable list item.
 */
package app.list.diff

data class FavouriteItem(val model: FavouriteModelItem) : LocatableItem()

/*
 * Wraps a transit stop locatable as a locatable list item.
 */
package app.list.diff

data class TransitStopItem(val model: TransitStopLocatable) : LocatableItem()

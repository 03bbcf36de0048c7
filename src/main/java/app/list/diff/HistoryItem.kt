/*
 * Wraps a history model as a locatable item and exposes it as row.
 */
package app.list.diff

data class HistoryItem(val model: HistoryModelItem) : LocatableItem() {
    /** The tapped row. */
    val row: HistoryModelItem get() = model
}

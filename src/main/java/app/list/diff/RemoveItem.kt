/*
 * Wraps a search-history model as a locatable item for removal.
 */
package app.list.diff

import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel

data class RemoveItem(val model: SearchHistoryItemModel) : LocatableItem() {
    /** The history entry to remove. */
    val entry: SearchHistoryItemModel get() = model

    /**
     * Prints as Remove rather than the default RemoveItem text.
     */
    override fun toString(): String = "Remove(model=$model)"
}

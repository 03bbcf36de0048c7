package app.list.diff

import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel
import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

/**
 * A search-history row: the entry ([item].item is the searched place, stop or location), the
 * user's name for it when it is a favourite, and its distance text.
 */
data class HistoryModelItem(
    val historyItem: SearchHistoryItemModel,
    val customName: String?,
    val distance: String?
) : DiffItem(LocatableItemType.HISTORY) {
    val item: SearchHistoryItemModel get() = historyItem

    /** The history entry of the row. */
    val entry: SearchHistoryItemModel get() = historyItem

    /** The user's name for the entry (a favourite's), if any. */
    val extra: String? get() = customName

    override fun getId(): String = historyItem.item.id
}

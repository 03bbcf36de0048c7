package app.list.diff

import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel

data class RemoveItem(val model: SearchHistoryItemModel) : LocatableItem() {
    override fun toString(): String = "Remove(model=$model)"
}

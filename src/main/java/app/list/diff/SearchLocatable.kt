package app.list.diff

import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

data class SearchLocatable(
    val searchItem: SearchItemModel,
    val customName: String?,
    val distance: String?
) : DiffItem(LocatableItemType.SEARCH_MODEL) {
    /** The searched place, stop or location, as the rows name it. */
    val item: SearchItemModel get() = searchItem

    /** The user's name for the result (a favourite's), if any. */
    val extra: String? get() = customName

    override fun getId(): String = searchItem.id

    override fun toString(): String =
        "SearchModel(searchItem=$searchItem, customName=$customName, distance=$distance)"
}

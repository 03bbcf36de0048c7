package app.list.diff

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

/** A heading between groups of list rows, [topSpacing] px below the previous group. */
data class GroupHeadingItem(val topSpacing: Int, val itemId: String, val title: String) :
    DiffItem(LocatableItemType.GROUP_HEADING) {
    /** The heading's text, as the list diff compares it. */
    val heading: String get() = title

    /** The space above the heading, as the list diff compares it. */
    val itemPaddingTop: Int get() = topSpacing

    override fun getId(): String = itemId
}

/** The heading row under the name the list diff uses. */
typealias GroupHeadingModelItem = GroupHeadingItem

package app.list.diff

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

/**
 * A row of the locatable list. [type] picks its view holder; [getId] is what the diff matches rows
 * by, and [key] names rows that have no model (dividers, buttons).
 */
abstract class DiffItem(val type: LocatableItemType) {
    open fun key(): String = getId()

    open fun getId(): String = key()
}

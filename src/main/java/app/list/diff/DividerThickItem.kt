/*
 * Describes a DIVIDER_THICK divider row in a diffed list. key() returns itemId, and equals and
 * hashCode compare itemId alone, so thick dividers differ only by id.
 */
package app.list.diff

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

class DividerThickItem(val itemId: String) :
    DiffItem(LocatableItemType.DIVIDER_THICK) {
    override fun key() = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerThickItem) return false
        if (itemId != other.itemId) return false
        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }


    override fun toString(): String {
        return buildString {
            append("DividerThick(")
            append("id=$itemId")
            append(")")
        }
    }

}

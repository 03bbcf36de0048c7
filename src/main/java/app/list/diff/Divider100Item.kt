/*
 * Describes a DIVIDER_100 divider row in a diffed list. Its itemId is both the diff key and the
 * only input to equality and hashing, so two dividers with equal ids count as identical content.
 */
package app.list.diff

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

class Divider100Item(val itemId: String) :
    DiffItem(LocatableItemType.DIVIDER_100) {
    override fun key() = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Divider100Item) return false
        if (itemId != other.itemId) return false
        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("Divider100(")
            append("id=$itemId")
            append(")")
        }
    }

}

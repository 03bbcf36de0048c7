/*
 * Describes the edit-saved-places button row in a diffed list, typed EDIT_SAVED_PLACES_BUTTON.
 * itemId is the diff key and the sole basis of equals and hashCode, so a button with the same id
 * counts as unchanged.
 */
package app.list.diff

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

class EditSavedPlacesButtonItem(val itemId: String) :
    DiffItem(LocatableItemType.EDIT_SAVED_PLACES_BUTTON) {
    override fun key() = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditSavedPlacesButtonItem) return false
        if (itemId != other.itemId) return false
        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("EditSavedPlacesButton(")
            append("id=$itemId")
            append(")")
        }
    }

}

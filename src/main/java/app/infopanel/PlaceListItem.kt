/*
 * Wraps a searched place as a panel selection, titled by its placeId and positioned at the place's
 * location.
 */
package app.infopanel

import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

data class PlaceListItem(val place: PlaceModel, val isFavourite: Boolean, val customName: String?) :
    InfoPanelSelection() {
    override val title
        get() = place.placeId
    override val location
        get() = place.location

    override val favourite: Boolean
        get() = isFavourite

    /**
     * Equality and hash depend only on place. The same place with a different favourite flag or
     * custom name counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherPlace = (other as? PlaceListItem)?.place
        return this.place == otherPlace
    }

    override fun hashCode(): Int {
        return place.hashCode()
    }

    override fun toString(): String {
        return "Place(place=" + place + ", isFavourite=" + isFavourite + ", customName=" + customName + ")"
    }
}

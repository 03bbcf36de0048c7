/*
 * Wraps a transit stop as a panel selection, titled by the stop id and positioned at the stop's
 * location.
 */
package app.infopanel

import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

data class StopListItem(val stop: TransitStopModel, val isFavourite: Boolean, val customName: String?) :
    InfoPanelSelection() {
    override val title: String
        get() = stop.id

    override val location: LocationModel
        get() = stop.location

    override val favourite: Boolean
        get() = isFavourite

    /**
     * Only stop counts here: equals compares the stop models and hashCode uses the stop id. The
     * favourite flag and custom name are ignored.
     */
    override fun equals(other: Any?): Boolean {
        val otherStop = (other as? StopListItem)?.stop
        return this.stop == otherStop
    }

    override fun hashCode(): Int {
        return stop.id.hashCode()
    }

    override fun toString(): String {
        return "TransitStop(stop=" + stop + ", isFavourite=" + isFavourite + ", customName=" + customName + ")"
    }
}

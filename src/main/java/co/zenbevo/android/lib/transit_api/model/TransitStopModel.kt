package co.zenbevo.android.lib.transit_api.model

import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class TransitStopModel(
    val primaryCode: String,
    val header: TransitStopHeaderModel? = null,
    val location: LocationModel,
    val type: TransitStopType = TransitStopType.Unset,
    val name: String,
    val bearing: Int? = null,
    val stopIndicator: String? = null,
    val allowFutureSchedules: Boolean = true,
    val icon: IconModel? = null,
    val routes: List<TransitStopRouteModel> = emptyList(),
    val active: Boolean,
    val journeyNodeId: String,
) : Parcelable {

    /** The stop's id: its primary code. */
    val id: String
        get() = primaryCode

    /** The same id, as the stop-calls screen matches the route's stop markers by it. */
    val stopId: String
        get() = primaryCode

    /** The stop's indicator on the street (a letter or number), as the lists read it. */
    val indicator: String?
        get() = stopIndicator

    /** The same indicator, as the map's stop markers carry it. */
    val number: String?
        get() = stopIndicator

    /** The stop's name, as a search item's subtitle names the item (a place's or custom location's is its name too). */
    val subtitle: String
        get() = name

    // Stops are identified by their primary code alone.
    override fun equals(other: Any?): Boolean {
        if (other !is TransitStopModel) return false
        return other.primaryCode == primaryCode
    }

    /**
     * Hashes only primaryCode to match equals, so stops that share a code but differ in name,
     * routes or location collide and replace one another as set elements or map keys.
     */
    override fun hashCode(): Int {
        return primaryCode.hashCode()
    }
}

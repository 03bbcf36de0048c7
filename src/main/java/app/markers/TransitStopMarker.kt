package app.markers

import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType

/** A transit stop marker on the map: a favourite, nearby or selected stop (one marker per id). */
data class TransitStopMarker(
    val id: String,
    val type: TransitStopType,
    val location: LocationModel,
    val favourite: Boolean,
    val selected: Boolean,
    val name: String,
    val number: String?,
    val icon: IconModel?,
    /** A number shown on the marker's corner when the layer shows badges; none known yet. */
    val badgeCount: Int? = null,
) {
    /** The stops layer's names: a saved (favourite) stop, the selected stop, its transit mode. */
    val isSaved: Boolean get() = favourite

    val isSelected: Boolean get() = selected

    val mode: TransitStopType get() = type

    /** The text drawn on the marker when labels are shown: the stop's number (stop code). */
    val label: String? get() = number
}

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
)

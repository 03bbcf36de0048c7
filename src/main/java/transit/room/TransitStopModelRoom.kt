/*
 * Describes one transit stop by its primary code and journey node id, together with its location,
 * type, name and flags.
 */
package transit.room

import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import co.zenbevo.android.lib.transit_api.model.room.TransitIconModelRoom

/**
 * Only header, bearing, stopIndicator and icon may be null, so every other field must be supplied.
 */
data class TransitStopModelRoom(
    val primaryCode: String,

    val header: TransitStopHeaderModelRoom?,

    val location: LocationModel,

    val type: TransitStopType,

    val name: String,

    val bearing: Int?,

    val stopIndicator: String?,

    val allowFutureSchedules: Boolean,

    val icon: TransitIconModelRoom?,

    val active: Boolean,

    val journeyNodeId: String,

    val isHighDensity: Boolean
)

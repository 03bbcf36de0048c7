/*
 * Stop action that focuses the map on the given stop's marker.
 */
package app.stopcalls

import co.zenbevo.android.lib.transit_api.model.TransitStopModel

data class ShowOnMap(
    val stop: TransitStopModel,
) : StopsAction()

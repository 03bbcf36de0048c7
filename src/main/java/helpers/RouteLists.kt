package helpers

import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel

object RouteLists {
    /** Routes in the order they are listed: by name, numbers by their value ("2" before "10"). */
    fun prepare(routes: List<TransitStopRouteModel>): List<TransitStopRouteModel> =
        routes.sortedWith(compareBy<TransitStopRouteModel>({ it.name.toIntOrNull() ?: Int.MAX_VALUE }, { it.name }))
}

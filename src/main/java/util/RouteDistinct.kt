package util

import app.util3.distinctRoutes as distinctRouteList
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel

/** The routes once each by name, in route order (app.util3's distinctRoutes), as the journey views import it. */
fun List<TransitStopRouteModel>.distinctRoutes(): List<TransitStopRouteModel> = distinctRouteList()

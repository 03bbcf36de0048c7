package app.util3

import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel

/**
 * The rank distinctRoutes sorts routes by. The served route model carries no priority, so every
 * route ranks the same and the (stable) last sort keeps the routes in name order.
 */
val TransitStopRouteModel.routePriority: Int
    get() = 0

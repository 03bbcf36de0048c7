package routes

/** Holds the route a detail row shows. */
interface RouteDetailModel {
    val routeModel: Any
}

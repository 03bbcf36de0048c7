/*
 * Carries a route's id and name, its optional colors and its destination.
 */
package transit.room

data class TransitRouteModelRoom(
        val routeId: String,
        val name: String,
        val colorHexCode: String?,
        val textColorHexCode: String?,
        val destination: String?)

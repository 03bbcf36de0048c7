/*
 * Converts a radius query into a bounding-box query by projecting its corners diagonally from the
 * centre.
 */
package geo

import app.util2.GeoUtils
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import com.javadocmd.simplelatlng.LatLng
import kotlin.math.sqrt

public fun VehicleDisplayQuery.Radius.toBoundingBox(): VehicleDisplayQuery.BoundingBox {
  // This is half the diagonal of a square whose half-side is the radius. For example, 1000 m gives
  // about 1414 m, so the box encloses the circle.
  val distance = sqrt(2.0) * radiusMetres

  val northEast = GeoUtils.destinationPoint(LatLng(latitude, longitude), 45.0, distance)
  val southWest = GeoUtils.destinationPoint(LatLng(latitude, longitude), 225.0, distance)

  val west = southWest.longitude
  val east = northEast.longitude
  val north = northEast.latitude
  val south = southWest.latitude

  return VehicleDisplayQuery.BoundingBox(south, north, west, east, since)
}

package mapkit

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import mapoverlay.resolveZoom
import mapoverlay.toLatLng as latLngOf

// The map layer types under the names the transit stops layer imports.

/** A marker as the layers hand it to the clusterer. */
typealias MapMarker = mapoverlay.MapMarker

/** The map's clusterer as the layers receive it on attach. */
typealias MarkerEventHandler = mapoverlay.MarkerEventHandler

/** The camera's zoom, or 0 with no map. */
fun currentZoom(map: GoogleMap?): Float = map.resolveZoom()

/** [location] as a map position. */
fun toLatLng(location: LocationModel): LatLng = location.latLngOf()

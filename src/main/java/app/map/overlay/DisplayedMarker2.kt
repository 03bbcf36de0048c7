package app.map.overlay

import app.maps.marker.MapMarker
import app.util3.MarkerStyle

data class DisplayedMarker2(val mapMarker: MapMarker, val sizeClass: MarkerStyle) {
    // Identity depends on the map marker only.
    override fun equals(other: Any?) = mapMarker == (other as? DisplayedMarker2)?.mapMarker

    /**
     * Hashes the id while equals compares markers, so equal markers must share ids.
     */
    override fun hashCode() = mapMarker.id.hashCode()

    /** The place managers' name for [mapMarker]. */
    val place: MapMarker get() = mapMarker

    override fun toString() = "DisplayedMarker(mapMarker=$mapMarker, sizeClass=$sizeClass)"
}

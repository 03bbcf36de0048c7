package app.map.overlay

import app.maps.marker.MapMarkerItem
import app.util3.MarkerStyle

data class DisplayedItem(val mapMarker: MapMarkerItem, val sizeClass: MarkerStyle) {
    // Identity depends on the map marker only.
    override fun equals(other: Any?) = mapMarker == (other as? DisplayedItem)?.mapMarker

    /**
     * Hashes the id while equals compares markers, so equal markers must share ids.
     */
    override fun hashCode() = mapMarker.id.hashCode()

    /** The stops layer's name for [mapMarker]. */
    val stop: MapMarkerItem get() = mapMarker

    override fun toString() = "DisplayedMarker(mapMarker=$mapMarker, sizeClass=$sizeClass)"
}

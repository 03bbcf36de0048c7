/*
 * Pairs a MapMarker with a MarkerStyle size class; equality compares only mapMarker and hashing
 * uses only its id, so sizeClass never affects either.
 */
package app.map.overlay

import app.model.MapMarker
import app.util3.MarkerStyle

class DisplayedMarker(val mapMarker: MapMarker, val sizeClass: MarkerStyle) {
    override fun equals(other: Any?) = mapMarker == (other as? DisplayedMarker)?.mapMarker

    override fun hashCode() = mapMarker.id.hashCode()

    override fun toString(): String {
        return "DisplayedMarker(mapMarker=$mapMarker, sizeClass=$sizeClass)"
    }
}

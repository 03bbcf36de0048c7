/*
 * The Maps SDK's drawn Marker, not mapoverlay.MapMarker's clusterer item.
 */
package mapmodel

typealias MapMarker = com.google.android.gms.maps.model.Marker

/*
 * Gives the Maps SDK's Marker class the name MapMarker here.
 */
package app.maps.model

typealias MapMarker = com.google.android.gms.maps.model.Marker

package app.maps.model

/** A map marker (the Maps SDK's Marker) as the map layers name it. */
typealias MarkerItem = com.google.android.gms.maps.model.Marker

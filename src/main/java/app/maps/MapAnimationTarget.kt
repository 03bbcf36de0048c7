package app.maps

/** A map marker whose position the animator moves (Google Maps' Marker). */
typealias MapAnimationTarget = com.google.android.gms.maps.model.Marker

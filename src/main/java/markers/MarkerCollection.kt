package markers

/** A named group of markers of the map's marker manager (maps-utils' MarkerManager.Collection). */
typealias MarkerCollection = com.google.maps.android.collections.MarkerManager.Collection

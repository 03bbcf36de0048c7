package customlocation

/** CustomLocationMarkerItem (a custom location marker) under the name its importers use. */
typealias CustomLocation = markers.CustomLocationMarkerItem

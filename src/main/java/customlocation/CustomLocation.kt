package customlocation

/** CustomLocationMarkerItem (a custom location marker) under the name its first-commit importers use. */
typealias CustomLocation = markers.CustomLocationMarkerItem

package mapitems

/** A custom location marker (CustomLocationMarkerItem) under the name the custom-location marker tasks take them by. */
typealias MapItem = markers.CustomLocationMarkerItem

package rendering

/** The cluster renderer's marker item (mapoverlay.MapMarker) under the name the custom-location marker tasks use. */
typealias MapMarker = mapoverlay.MapMarker

package app.model

/** The custom location marker ([markers.CustomLocationMarkerItem]: id, icon, saved/selected) under the name DisplayedMarker imports. */
typealias MapMarker = markers.CustomLocationMarkerItem

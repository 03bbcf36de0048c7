package mapmodel

/** A marker the vehicles layer has on the map (the Maps SDK's Marker). */
typealias ClusterItemInfo = com.google.android.gms.maps.model.Marker

package mapmodel

/** Builds the bounds that cover every position included. */
typealias BoundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder

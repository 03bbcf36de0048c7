package util

/** Makes marker icons from bitmaps (the Maps SDK's BitmapDescriptorFactory). */
typealias MarkerIcons = com.google.android.gms.maps.model.BitmapDescriptorFactory

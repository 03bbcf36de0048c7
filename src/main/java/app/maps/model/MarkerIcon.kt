package app.maps.model

/** A map marker's icon: the Maps SDK's BitmapDescriptor (as MapLocationPresenter imports it). */
typealias MarkerIcon = com.google.android.gms.maps.model.BitmapDescriptor

package app.stopcalls

import com.google.android.gms.maps.model.Marker

/** A route stop marker's stop id: the route layer tags each stop marker with it. */
internal val Marker.stopId: String? get() = tag as? String

package model

import app.maps.delegate.MarkerDelegate
import com.google.android.gms.internal.maps.zzag
import com.google.android.gms.maps.model.Marker

/**
 * The SDK's Marker over a marker binder delegate a map callback is handed: Marker's public constructor
 * over the delegate's binder as play-services-maps' own marker interface (`zzag.zzb`, public). Equal, as
 * Marker is, when the delegates are.
 */
class MarkerHandle(delegate: MarkerDelegate?) : Marker(zzag.zzb(delegate?.asBinder()))

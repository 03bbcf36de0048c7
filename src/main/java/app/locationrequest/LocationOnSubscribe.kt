package app.locationrequest

import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * A merged Single source picked by kind. Kind 3 emits the device's last known location, read
 * through the location manager's context (the operator list sorts by it); with no known fix it
 * fails with NoSuchElementException. No caller shows another kind.
 */
class LocationOnSubscribe(private val kind: Int, private val target: Any) : SingleOnSubscribe<GPSLocationModel> {
    override fun subscribe(emitter: SingleEmitter<GPSLocationModel>) {
        when (kind) {
            3 -> {
                val context = (target as ZenbeVoLocationManager).context
                LocationServices.getFusedLocationProviderClient(context).lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            emitter.onSuccess(ZenbeVoLocationManager.fromLocation(location))
                        } else {
                            emitter.onError(NoSuchElementException())
                        }
                    }
                    .addOnFailureListener { emitter.onError(it) }
            }
            else -> throw IllegalStateException("LocationOnSubscribe kind $kind")
        }
    }
}

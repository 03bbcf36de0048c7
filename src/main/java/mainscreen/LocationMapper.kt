package mainscreen

import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/** Wraps each location fix, so the main screen's location stream can start with "none yet". */
class LocationMapper private constructor() : Function<GPSLocationModel, Optional<GPSLocationModel>> {
    override fun apply(location: GPSLocationModel): Optional<GPSLocationModel> = Optional.of(location)

    companion object {
        @JvmField
        val INSTANCE = LocationMapper()
    }
}

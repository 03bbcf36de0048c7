/*
 * Wraps each resolved location in a present Optional, matching the type of the empty fallback
 * source.
 */
package app.agencies2

import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object LocationToOptional : Function<GPSLocationModel, Optional<Any>> {
    override fun apply(t: GPSLocationModel): Optional<Any> {
        return Optional.of(t)
    }
}

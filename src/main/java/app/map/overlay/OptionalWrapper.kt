/*
 * Wraps each compass observation in a present Optional, so an absent heading can travel as an
 * empty Optional in the same stream.
 */
package app.map.overlay

import java.util.Optional
import io.reactivex.rxjava3.functions.Function
import sensors.CompassObservation

object OptionalWrapper : Function<CompassObservation, Optional<CompassObservation>> {
    override fun apply(observation: CompassObservation): Optional<CompassObservation> =
        Optional.of(observation)
}

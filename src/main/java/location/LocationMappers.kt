package location

import io.reactivex.rxjava3.functions.Function
import sensors.CompassObservation
import sensors.ObservationMappers
import sensors.OrientationObservation

/** An orientation observation as the compass heading (degrees from north), by ObservationMappers. */
enum class LocationMappers : Function<OrientationObservation, CompassObservation> {
    INSTANCE;

    override fun apply(observation: OrientationObservation): CompassObservation =
        ObservationMappers.MAPPER.apply(observation)
}

package sensors

import app.callbacks2.SensorEventHolder
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Maps [OrientationObservation]s to [CompassObservation]s and filters out
 * [SensorEventHolder]s that carry no event.
 */
class ObservationMappers : Function<OrientationObservation, CompassObservation>,
    Predicate<SensorEventHolder> {

    /**
     * Maps any incoming [OrientationObservation] to a [CompassObservation], keeping only the
     * azimuth (in degrees) and the accuracy.
     */
    override fun apply(observation: OrientationObservation): CompassObservation {
        // The azimuth arrives in radians.
        var azimuth = Math.toDegrees(observation.azimuth.toDouble()).toFloat()

        // Shift negative angles into the positive range.
        azimuth = (azimuth + 360f) % 360f

        // For example, -90° becomes (-90 + 360) % 360 = 270, and 450° becomes 90. Kotlin's % keeps
        // the dividend's sign, so inputs below -360° stay negative.
        return CompassObservation(azimuth, observation.accuracy)
    }

    /**
     * Passes only holders that carry an event.
     */
    override fun test(sensorEventHolder: SensorEventHolder): Boolean = sensorEventHolder.event != null

    companion object {
        @JvmField
        val MAPPER = ObservationMappers()

        /**
         * This is a separate instance from MAPPER, but either object can serve both roles.
         */
        @JvmField
        val FILTER = ObservationMappers()
    }
}

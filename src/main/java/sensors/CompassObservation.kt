/*
 * Compass reading made of an azimuth in degrees, as ObservationMappers produces it, and the
 * accuracy it came with.
 */
package sensors

import util.Accuracy

data class CompassObservation(
    val azimuth: Float,
    val accuracy: Accuracy
)

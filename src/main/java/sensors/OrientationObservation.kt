/*
 * Orientation reading whose azimuth ObservationMappers treats as radians; that mapper drops pitch
 * and roll.
 */
package sensors

import util.Accuracy

data class OrientationObservation(val azimuth: Float, val pitch: Float, val roll: Float, val accuracy: Accuracy)

package mappers

import io.reactivex.rxjava3.functions.Function
import sensors.OrientationObservation
import util.Accuracy

/** Orientation readings (azimuth, pitch, roll in radians) as an observation; they carry no accuracy, so each counts as HIGH. */
enum class ReadingMappers : Function<FloatArray, OrientationObservation> {
    INSTANCE;

    override fun apply(reading: FloatArray): OrientationObservation =
        OrientationObservation(reading[0], reading[1], reading[2], Accuracy.HIGH)
}

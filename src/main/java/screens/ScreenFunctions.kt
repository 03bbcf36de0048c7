package screens

import io.reactivex.rxjava3.functions.Function
import sensors.CompassObservation
import util.Accuracy

/** Kind 16: a failed heading stream ends in an unreliable north heading instead of an error. */
class ScreenFunctions(private val kind: Int, private val source: Any) : Function<Throwable, CompassObservation> {
    override fun apply(error: Throwable): CompassObservation = CompassObservation(0f, Accuracy.UNRELIABLE)
}

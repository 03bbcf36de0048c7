package sensors

import io.reactivex.rxjava3.core.Flowable

/** The device's orientation readings (ReactiveSensorObserver), for the compass and the ticket display. */
interface SensorObserver {
    fun observeSensorData(): Flowable<FloatArray>
}

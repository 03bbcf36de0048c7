package sensors

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import util.Accuracy

/** The device's orientation readings (ReactiveSensorObserver), for the compass and the ticket display. */
interface SensorObserver {
    fun observeSensorData(): Flowable<FloatArray>

    /** The orientation readings (azimuth, pitch, roll), as [observeSensorData]. */
    fun readings(): Flowable<FloatArray> = observeSensorData()

    /**
     * The compass heading as the orientation readings change: azimuth, pitch and roll (radians)
     * turned into degrees from north by [ObservationMappers]. The readings carry no accuracy of
     * their own, so each counts as HIGH.
     */
    fun startObserving(): Observable<CompassObservation> =
        observeSensorData().toObservable()
            .map { OrientationObservation(it[0], it[1], it[2], Accuracy.HIGH) }
            .map(ObservationMappers.MAPPER)
}

package tripmanager

import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import trips.serialization.TripRecord

/** The tracked trip, as the trip manager's listeners see it (ZenbeVoTripManager). */
interface TripManager {
    /** The current trip, empty when there is none; the latest value is replayed to new subscribers. */
    val tripEvents: Observable<Optional<TripRecord>>
}

/** Attached to the trip manager once, when it is created. */
interface TripManagerListener {
    fun attach(tripManager: TripManager)
}

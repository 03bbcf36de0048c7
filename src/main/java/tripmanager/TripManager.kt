package tripmanager

import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import trips.serialization.TripEvent
import trips.serialization.TripRecord

/** The tracked trip, as the trip manager's listeners see it (ZenbeVoTripManager). */
interface TripManager {
    /** The current trip, empty when there is none; the latest value is replayed to new subscribers. */
    val tripEvents: Observable<Optional<TripRecord>>

    /** Takes an event that a listener raised from the trip (the trip timeout's check-out), as any trip event. */
    fun onEventPublished(event: TripEvent)
}

/** Attached to the trip manager once, when it is created. */
interface TripManagerListener {
    fun attach(tripManager: TripManager)
}

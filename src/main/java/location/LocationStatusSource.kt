package location

import io.reactivex.rxjava3.core.Observable

/** Publishes the [LocationStatus]; the latest one is replayed to each new subscriber. */
interface LocationStatusSource {
    val appState: Observable<LocationStatus>
}

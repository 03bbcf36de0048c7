package travel.nornerio.app.activities.main.travel.map

import app.store.PreferencesStore
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import savedtrip.SavedTrip
import savedtrip.SavedTripParser

/** The saved trip stored under [key], read by [parser]; then each trip saved there (a removal is skipped). */
internal fun PreferencesStore.observeLatestValue(key: String, parser: SavedTripParser): Observable<SavedTrip> =
    observe(key, parser)
        .filter { (it as Optional<*>).isPresent }
        .map { (it as Optional<*>).get() as SavedTrip }

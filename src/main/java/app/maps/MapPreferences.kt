package app.maps

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.core.Single

/**
 * The transit SDK's stop source as the app's screens and services hold it (Koin binds
 * ZenbeVoTransitStopSource to it); users cast it to the source they need.
 */
interface MapPreferences {
    /** The stop's current arrivals, fetched afresh (the favourites widget's refresh). */
    fun queryTimetable(primaryCode: String): Single<TransitStopArrivalListModel>
}

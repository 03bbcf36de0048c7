package map

import io.reactivex.rxjava3.core.Observable

/** The map's stop list: the states of the stops listed for the map's area (loading, loaded, failed). */
interface StopRepository {
    val states: Observable<Any>

    /** The states one requested area (a stops.SearchArea) goes through. */
    fun statesFor(area: Any): Observable<Any>
}

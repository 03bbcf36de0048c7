package app.location

import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/** The agencies' custom locations as the app stores them (the agency cache's custom_location table). */
interface LocationProvider {
    /** The stored custom locations with the given ids, again each time the table changes. */
    fun observeCustomLocations(ids: ArrayList<String>): Observable<List<*>>
}

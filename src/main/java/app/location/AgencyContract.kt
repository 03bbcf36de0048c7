package app.location

import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The agencies as the screens read them; AgencyStore implements it over the database and the API.
 */
interface AgencyContract {
    fun observeAgencies(): Observable<List<AgencyModel>>

    /** Fetches the agencies from the API into the database. */
    fun loadAgencies(): Completable
}

package app.location

import app.resource.ValueHolder
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The agencies as the screens read them; AgencyStore implements it over the database and the API.
 */
interface AgencyContract {
    fun observeAgencies(): Observable<List<AgencyModel>>

    /** The agencies as a resource in the current load state (loading, failed or loaded). */
    fun observeAgencyStates(): Observable<ValueHolder<List<AgencyModel>>>

    /** The agencies in their load state, as the operator list reads them ([observeAgencyStates]). */
    fun operators(): Observable<ValueHolder<List<AgencyModel>>> = observeAgencyStates()

    /** Fetches the agencies from the API into the database. */
    fun loadAgencies(): Completable
}

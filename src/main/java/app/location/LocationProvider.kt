package app.location

import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/** The agencies' custom locations as the app stores them (the agency cache's custom_location table). */
interface LocationProvider {
    /** The stored custom locations with the given ids, again each time the table changes. */
    fun observeCustomLocations(ids: ArrayList<String>): Observable<List<*>>

    /** The agency cache's DAO (the agency and custom_location tables). */
    val customLocationDao: CustomLocationDao

    /**
     * Stores [agencies] as the whole agency cache, with their custom locations, and removes what
     * they no longer list; emits [agencies] once written.
     */
    fun updateAgencyEntities(agencies: List<AgencyModel>): Single<List<AgencyModel>>
}

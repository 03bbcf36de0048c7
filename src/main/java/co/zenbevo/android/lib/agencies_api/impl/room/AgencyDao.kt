package co.zenbevo.android.lib.agencies_api.impl.room

import agencyroom.AgencyCustomLocationEntity
import agencyroom.AgencyEntity

/** The agencies and their custom locations in the agency store. */
interface AgencyDao {
    fun insertAgencies(agencies: List<AgencyEntity>)

    /** Removes the agencies whose id is not in [ids]. */
    fun deleteAgenciesNotIn(ids: List<String>)

    fun insertCustomLocations(locations: List<AgencyCustomLocationEntity>)

    /** Removes the custom locations whose id is not in [ids]. */
    fun deleteCustomLocationsNotIn(ids: List<String>)
}

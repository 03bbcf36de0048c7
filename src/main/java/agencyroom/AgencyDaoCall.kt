package agencyroom

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyDao
import java.util.concurrent.Callable

/**
 * One write of the agency sync: kind 2 inserts agencies, 0 drops agencies not in the id list, 3
 * inserts custom locations, 1 drops custom locations not in the id list.
 */
class AgencyDaoCall private constructor(private val dao: AgencyDao, private val items: List<*>, private val kind: Int) : Callable<Unit> {
    constructor(dao: AgencyDao, entities: List<*>, kind: Int, marker: Unit = Unit) : this(dao, entities, kind)

    constructor(ids: List<String>, dao: AgencyDao, kind: Int) : this(dao, ids, kind)

    @Suppress("UNCHECKED_CAST")
    override fun call() {
        when (kind) {
            0 -> dao.deleteAgenciesNotIn(items as List<String>)
            1 -> dao.deleteCustomLocationsNotIn(items as List<String>)
            2 -> dao.insertAgencies(items as List<AgencyEntity>)
            3 -> dao.insertCustomLocations(items as List<AgencyCustomLocationEntity>)
            else -> throw IllegalStateException("AgencyDaoCall kind $kind")
        }
    }
}

package agencydb

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyRoomDatabase

/** The agency cache's local side: its Room database (agencies and their custom locations). */
class AgencyLocalSource(val database: AgencyRoomDatabase)

package agencyroom

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyDao
import java.time.Clock

/** The agency store: its database and the clock rows are stamped with. */
class AgencyRoomRepository(val database: Database, val clock: Clock) {
    fun interface Database {
        fun agencyDao(): AgencyDao
    }
}

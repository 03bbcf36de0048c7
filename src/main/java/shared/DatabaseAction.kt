package shared

import androidx.room.RoomDatabase

/**
 * A statement on the alerts database whose query is selected by [kind]; the alert DAO
 * (alerts3.RemoteConfigDelegate kind 0) holds kind 7.
 */
class DatabaseAction(val database: RoomDatabase, val kind: Int)

package co.zenbevo.android.lib.agencies_api.impl.room;

import androidx.room.RoomDatabase;

/**
 * Abstract database class; a subclass must supply agencyDao.
 */
public abstract class AgencyRoomDatabase extends RoomDatabase {
    public abstract CustomLocationDao agencyDao();

    /** The DAO of the custom_location table: the same DAO as {@link #agencyDao()}, which reads both tables. */
    public CustomLocationDao customLocationDao() {
        return agencyDao();
    }
}

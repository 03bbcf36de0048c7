package co.zenbevo.android.lib.agencies_api.impl.room;

import app.room.n_2;

/**
 * Abstract database class; a subclass must supply agencyDao.
 */
public abstract class AgencyRoomDatabase extends n_2 {
    public abstract CustomLocationDao agencyDao();
}

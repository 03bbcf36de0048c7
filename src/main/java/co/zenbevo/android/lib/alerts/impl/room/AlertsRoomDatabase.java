package co.zenbevo.android.lib.alerts.impl.room;

import androidx.room.RoomDatabase;

/**
 * Abstract database class; a subclass must supply the DAO accessor.
 */
public abstract class AlertsRoomDatabase extends RoomDatabase {

    public abstract AlertDao alertStatusDao();
}

package co.zenbevo.android.lib.alerts.impl.room;

import androidx.room.RoomDatabase;

import alerts3.ActionModeCallbackWrapper;
import alerts3.RemoteConfigDelegate;

/**
 * Abstract database class; a subclass must supply both DAO accessors.
 */
public abstract class AlertsRoomDatabase extends RoomDatabase {

    public abstract RemoteConfigDelegate alertDao();

    public abstract ActionModeCallbackWrapper alertStatusDao();
}

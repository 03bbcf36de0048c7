package co.zenbevo.android.lib.alerts.impl.room;

import app.room.n_2;

import alerts3.ActionModeCallbackWrapper;
import alerts3.RemoteConfigDelegate;

/**
 * Abstract database class; a subclass must supply both DAO accessors.
 */
public abstract class AlertsRoomDatabase extends n_2 {

    public abstract RemoteConfigDelegate alertDao();

    public abstract ActionModeCallbackWrapper alertStatusDao();
}

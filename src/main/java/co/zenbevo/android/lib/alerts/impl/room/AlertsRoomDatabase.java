package co.zenbevo.android.lib.alerts.impl.room;

import androidx.room.RoomDatabase;
import alerts3.ActionModeCallbackWrapper;
import alerts3.RemoteConfigDelegate;

/**
 * Abstract database class; a subclass must supply the DAO accessor.
 */
public abstract class AlertsRoomDatabase extends RoomDatabase {

    public abstract AlertDao alertStatusDao();

    /** The statements on the alert types (kept by the same DAO as the alerts). */
    public AlertDao typeDao() {
        return alertStatusDao();
    }

    /** The statements on the alerts. */
    public AlertDao alertDao() {
        return alertStatusDao();
    }
}

/*
 * Contract that maps a raw session list model to a Session and reports a type string and a timeout
 * in milliseconds.
 */
package app.sessions;

import co.zenbevo.android.lib.sessions_api.Session;
import co.zenbevo.android.lib.sessions_api.models.SessionListModel;

public interface SessionConverter {
    public long getTimeoutMillis();

    public String getType();

    public Session toSession(SessionListModel rawSession);

}

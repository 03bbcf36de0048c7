package app.callbacks;

import com.google.android.gms.common.ConnectionResult;

/**
 * A failed connection of an API client waiting for resolution: the result and the id of the
 * client that failed (DispatchTask kind 2).
 */
public final class ConnectionFailure {
    public final ConnectionResult result;
    public final int clientId;

    public ConnectionFailure(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}

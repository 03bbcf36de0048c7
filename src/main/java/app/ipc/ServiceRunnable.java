package app.ipc;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Work on a messenger connection, by kind. Kind 0: send the queued messages through the connected
 * messenger; a failed send fails the connection.
 */
public final class ServiceRunnable implements Runnable {
    private final MessengerConnection connection;
    private final int kind;

    public ServiceRunnable(MessengerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("ServiceRunnable kind " + kind);
        }
        synchronized (connection) {
            while (connection.state == 2 && !connection.pending.isEmpty()) {
                Message message = connection.pending.poll();
                try {
                    ((Messenger) connection.messenger.first).send(message);
                } catch (RemoteException | ClassCastException e) {
                    connection.fail(2, e.getMessage());
                }
            }
        }
    }
}

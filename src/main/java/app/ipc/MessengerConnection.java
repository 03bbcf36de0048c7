package app.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import app.auth.DispatchAdapter;
import app.task2.DispatchTask;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The connection to a messenger service: DispatchTask kind 27 takes the bound binder on the
 * manager's executor, wraps it as the messenger (state 2, connected) and has the queued messages
 * sent (ServiceRunnable kind 0); a null or wrong binder fails the connection (state 4).
 */
public final class MessengerConnection implements ServiceConnection {
    /** The client that owns the connection, and the executor its work runs on. */
    public static final class Manager {
        public final Context context;
        public final ScheduledExecutorService executor;

        public Manager(Context context, ScheduledExecutorService executor) {
            this.context = context;
            this.executor = executor;
        }
    }

    public final Manager manager;
    public final Queue<Message> pending = new ArrayDeque<>();
    public DispatchAdapter messenger;
    public int state;

    public MessengerConnection(Manager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        manager.executor.execute(new DispatchTask(this, 27, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.executor.execute(() -> fail(2, "Service disconnected"));
    }

    public synchronized void fail(int code, String message) {
        Log.d("MessengerIpcClient", "Disconnected: " + message);
        if (state == 2) {
            manager.context.unbindService(this);
        }
        state = 4;
        messenger = null;
        pending.clear();
    }
}

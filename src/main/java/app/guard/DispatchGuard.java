package app.guard;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets one thread at a time run the guarded task (DispatchTask kind 10): runningThread holds it
 * while it runs, and onTaskDone wakes those waiting for the guard to be free.
 */
public final class DispatchGuard {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();

    public synchronized void onTaskDone() {
        notifyAll();
    }
}

/*
 * Captures the arguments of one AppController.logEvent call so that the call can run later as a
 * Runnable; run forwards the stored values unchanged.
 */
package app.measurement;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String eventName;
    public final String origin;
    public final long timestamp;
    public final AppController controller;
    public final Bundle params;
    public final boolean realtime;
    public final boolean trusted;
    public final boolean deferred;

    public DeferredEventTask(AppController controller, String name, String origin, long timestamp, Bundle params, boolean realtime, boolean trusted, boolean deferred) {
        this.eventName = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.realtime = realtime;
        this.trusted = trusted;
        this.deferred = deferred;
        this.controller = controller;
    }

    @Override
    public final void run() {
        AppController controller = this.controller;
        // The argument order here differs from the constructor's, which takes the controller
        // first; keep both in step with logEvent's parameter order. The Bundle passed on is the
        // same reference the constructor received.
        controller.logEvent(this.eventName, this.origin, this.timestamp, this.params, this.realtime, this.trusted, this.deferred);
    }
}

/*
 * Runs one of two session actions on the controller, chosen by mode: 0 stores durationMillis as
 * the session timeout and logs it, while any other value resets controller state with
 * durationMillis and asks the crash handler for an update.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTask implements Runnable {
    public final AppController controller;
    public final long durationMillis;
    public final int mode;

    public SessionTask(AppController controller, long duration, int what) {
        this.mode = what;
        this.durationMillis = duration;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                AppController controller = this.controller;
                LongValue sessionTimeout = controller.getActionSet().sessionTimeout;
                sessionTimeout.set(this.durationMillis);
                Logger logger = controller.getLogger();
                logger.info.logValue(this.durationMillis, "Session timeout duration set");
            }
            default -> {
                AppController controller = this.controller;
                controller.resetState(true, this.durationMillis);
                CrashHandler crashHandler = ((HostState) controller.target).getCrashHandler();
                // A new, empty AtomicReference is passed each time, and nothing here reads it
                // afterwards.
                crashHandler.requestUpdate(new AtomicReference());
            }
        }
    }
}

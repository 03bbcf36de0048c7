/*
 * Counts draw passes for a Firebase Performance app-start trace by registering as a view-tree draw
 * listener.
 */
package app.platform;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public AppStartDrawListener(AppStartTrace trace) {
        this.trace = trace;
    }

    @Override
    public final void onDraw() {
        // This runs on every frame drawn, so the counter grows for as long as the listener stays
        // registered.
        this.trace.I0++;
    }
}

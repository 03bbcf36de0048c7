/*
 * Runs one of several short jobs chosen by kind, and each job casts target to the type that kind
 * needs, so a mismatched target throws ClassCastException. Kinds 0 to 10 cover scrolling license
 * text, redrawing a drawable, a wake lock timeout, completing a listener, a deferred update, a
 * worker's result, a fingerprint dialog reset, list auto-scrolling, a start trace flag and a
 * divider state. Any other kind fails a pending call with a timeout.
 */
package licenses;

import power.TimedWakeLock;

import android.content.Context;
import android.os.SystemClock;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.work.Worker;

import app.dispatch10.DayComparator;
import app.dispatch10.EmptyValue;
import app.dispatch10.OperatorListAction;
import app.maps.listeners.TaggedDelegate;
import app.util2.PrimitiveSetBuilder;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.rd.PageIndicatorView;

import java.io.IOException;
import java.util.WeakHashMap;

import viewutil.ViewCompat2;

public final class TaskRunner implements Runnable {

    /**
     * Job selector: values 0 to 10 have their own cases, and all others reach default.
     */
    public final int           kind;

    public final Object        target;

    public TaskRunner(int i, Object obj ) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch ( kind ) {
            case 0:
                scrollToOffset();
                return;
            case 1:
                {
                    drawable.MapRenderer renderer = (drawable.MapRenderer) target;
                    renderer.animate(true);
                    renderer.invalidateSelf();
                    return;
                }
            case 2:
                fadeOutIndicator();
                return;
            case 3:
                // Runs under the wake lock's own monitor; the error log and the force release
                // happen only if the lock is still held when this job fires.
                synchronized (((TimedWakeLock) target).lock) {
                    if (((TimedWakeLock) target).isHeld()) {
                        Log.e("WakeLock", String.valueOf(((TimedWakeLock) target).tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        ((TimedWakeLock) target).forceRelease();
                        // A lock that forceRelease left held gets one more release, with count set
                        // to 1 first.
                        if (((TimedWakeLock) target).isHeld()) {
                            ((TimedWakeLock) target).count = 1;
                            ((TimedWakeLock) target).release();
                        }
                    }
                }
                return;
            case 4:
                TaskRunner();
                return;
            case 5:
                Scheduler();
                return;
            case 6:
                {
                    Worker worker = (Worker) target;
                    try {
                        // Any Throwable from a(), errors included, goes to t.k, and j is reached
                        // only with a result.
                        results.WorkerResult result = worker.a();
                        worker.t.j(result);
                    } catch (Throwable e) {
                        worker.t.k(e);
                    }
                    return;
                }
            case 7:
                {
                    FingerprintDialogFragment fragment = (FingerprintDialogFragment) target;
                    Context context = fragment.getContext();
                    // The string resource is resolved through the fragment's context, so a
                    // fragment with a null context is skipped with a warning.
                    if (context == null) {
                        Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    } else {
                        fragment.H0.A(1);
                        fragment.H0.z(context.getString(2132017679));
                    }
                    return;
                }
            case 8:
                {
                    scroll.TicketModelItem helper = (scroll.TicketModelItem) target;
                    // Each run does one frame of scrolling and reposts itself until animating
                    // turns false.
                    if (helper.animating) {
                        boolean needsReset = helper.needsReset;
                        scroll.ScrollRamp scroller = helper.scroller;
                        if (needsReset) {
                            helper.needsReset = false;
                            long now = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                            scroller.stopTime = -1L;
                            scroller.lastTime = now;
                            scroller.stopValue = 0.5F;
                        }
                        // Stops once the ramp-down after stopTime has passed or the helper no
                        // longer wants to animate; otherwise this frame scrolls.
                        if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
                            helper.animating = false;
                        } else {
                            boolean needsCancel = helper.needsCancel;
                            View view = helper.target;
                            // A synthetic ACTION_CANCEL is sent once, so the view drops any touch
                            // gesture in progress before the list moves.
                            if (needsCancel) {
                                helper.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                                view.onTouchEvent(event);
                                event.recycle();
                            }
                            if (scroller.lastTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.getValueAt(now);
                            long elapsed = now - scroller.lastTime;
                            scroller.lastTime = now;
                            // The factor 4v - 4v² is 0 at v = 0 and at v = 1, and peaks at 1 when
                            // v = 0.5. For example, v = 0.5, 16 ms elapsed and targetVelocity 2
                            // give a delta of 16 × 1 × 2 = 32.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocity);
                            helper.listView.scrollListBy(delta);
                            WeakHashMap viewMap = ViewCompat2.viewMap;
                            view.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 9:
                {
                    AppStartTrace trace = (AppStartTrace) target;
                    if (trace.y0 == null) {
                        trace.H0 = true;
                    }
                    return;
                }
            case 10:
                ((items.DividerItem) target).setState(0);
                return;
            // Kinds outside 0 to 10 all land here and need a DayComparator target.
            default:
                {
                    IOException e = new IOException("TIMEOUT");
                    if (((DayComparator) target).trySetException(e)) {
                        Log.w("Rpc", "No response");
                    }
                    return;
                }
        }
    }

    /**
     * Scrolls t0 so the line holding character offset v0 of u0 sits at the top. u0 must already be
     * laid out, because getLayout returns null before that.
     */
    private void scrollToOffset() {
        TextView textView = ((OssLicensesActivity) ((TaggedDelegate) target).target).u0;
        Layout layout = ((OssLicensesActivity) ((TaggedDelegate) target).target).u0.getLayout();
        int offset = ((OssLicensesActivity) ((TaggedDelegate) target).target).v0;
        int lineY = layout.getLineForOffset(offset);
        int y = textView.getLayout().getLineTop(lineY);
        ((OssLicensesActivity) ((TaggedDelegate) target).target).t0.scrollTo(0, y);
    }

    /**
     * Calling getClass on getValue's result throws NullPointerException when that result is null,
     * before any animation is touched. Otherwise a running animation is cancelled and the view
     * fades to transparent over 250 ms.
     */
    private void fadeOutIndicator() {
        PageIndicatorView pageIndicatorView = (PageIndicatorView) target;
        PrimitiveSetBuilder viewer = (PrimitiveSetBuilder) pageIndicatorView.t.X;
        viewer.getValue().getClass();
        pageIndicatorView.animate().cancel();
        pageIndicatorView.animate().alpha(0f).setDuration(250);
    }

    private final void TaskRunner() {
        Scheduler(this.target);
    }

    /**
     * Calls onComplete on the listener, if one is set, while holding the EmptyValue's lock. A
     * listener of any type other than OperatorListAction throws ClassCastException.
     */
    private final static void Scheduler(Object obj) {
        synchronized (((EmptyValue) obj).lock) {
            OperatorListAction releasable = (OperatorListAction) ((EmptyValue) obj).listener;
            if (releasable != null) {
                releasable.onComplete();
            }
        }
    }

    /**
     * The pending flag is cleared before update runs, so it already reads false during update.
     */
    private final void Scheduler() {
        updates.DeferredUpdater updater = (updates.DeferredUpdater) target;
        updater.updatePending = false;
        updater.update();
    }
}

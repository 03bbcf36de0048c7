package host;

import android.content.Context;
import android.os.SystemClock;
import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.background.greedy.GreedyScheduler;
import java.lang.reflect.Field;

/**
 * Host side of the platform: WorkManager's clock is the device's. WorkManager reads the wall clock
 * (System.currentTimeMillis), which Robolectric leaves to the JVM, while the app's own time (its
 * looper's, SystemClock) is the one the start's wait: moves; so a delayed, periodic or backed-off work
 * would only run once that much real time had passed. Here WorkManager's clock goes on from the wall
 * clock's time of now at the device's pace (SystemClock.uptimeMillis), for its configuration and for
 * the tracker that holds delayed work back until its time (GreedyScheduler's), so such work runs when
 * its time comes as the device's time passes.
 */
public final class DeviceClockWork {
    private DeviceClockWork() {}

    /** Sets the app's WorkManager (started if it wasn't, from the app's own configuration) on the device's clock. */
    public static void follow(Context context) throws ReflectiveOperationException {
        WorkManagerImpl work = WorkManagerImpl.getInstance(context);
        long start = System.currentTimeMillis() - SystemClock.uptimeMillis();
        Clock device = () -> start + SystemClock.uptimeMillis();
        Configuration configuration = work.getConfiguration();
        Field clock = Configuration.class.getDeclaredField("clock");
        clock.setAccessible(true);
        clock.set(configuration, device);
        for (Scheduler scheduler : work.getSchedulers()) {
            if (scheduler instanceof GreedyScheduler greedy) {
                greedy.setDelayedWorkTracker(new DelayedWorkTracker(greedy, configuration.getRunnableScheduler(), device));
            }
        }
    }
}

/*
 * Mutable carrier for one sensor event; event is left null for accuracy-change notifications.
 */
package app.callbacks2;

import android.hardware.SensorEvent;

public final class SensorEventHolder {
    public SensorEvent event;
}

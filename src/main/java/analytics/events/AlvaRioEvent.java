/*
 * Singleton analytics event with type 2. equals compares only the class, so any AlvaRioEvent
 * equals INSTANCE, and hashCode returns one fixed constant to stay consistent with that.
 */
package analytics.events;

import analytics.AnalyticsEvent;

public final class AlvaRioEvent extends AnalyticsEvent {
    public static final AlvaRioEvent INSTANCE;

    static {
        AlvaRioEvent alvaRioEvent = new AlvaRioEvent(2);
        INSTANCE = alvaRioEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof AlvaRioEvent;
    }

    public final int hashCode() {
        return -1149790185;
    }

    public final String toString() {
        return "AlvaRio";
    }

    public AlvaRioEvent(int type) {
        super(type);
    }
}

/*
 * Singleton analytics event with type 8. ReservationEvent also passes 8, so the type number alone
 * does not tell the two apart. equals compares only the class, and hashCode is a constant to
 * match.
 */
package analytics.events;

import analytics.AnalyticsEvent;

public final class FavouriteStopEvent extends AnalyticsEvent {
    public static final FavouriteStopEvent INSTANCE;

    static {
        FavouriteStopEvent favouriteStopEvent = new FavouriteStopEvent(8);
        INSTANCE = favouriteStopEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof FavouriteStopEvent;
    }

    public final int hashCode() {
        return -1859691047;
    }

    public final String toString() {
        return "FavouriteStop";
    }

    public FavouriteStopEvent(int type) {
        super(type);
    }
}

/*
 * Singleton analytics event with type 8, the same number FavouriteStopEvent uses. equals compares
 * only the class, so any ReservationEvent equals INSTANCE, and hashCode is a fixed constant.
 */
package analytics.events;

import analytics.AnalyticsEvent;

public final class ReservationEvent extends AnalyticsEvent {
    public static final ReservationEvent INSTANCE;

    static {
        ReservationEvent reservationEvent = new ReservationEvent(8);
        INSTANCE = reservationEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ReservationEvent;
    }

    public final int hashCode() {
        return 1478495450;
    }

    public final String toString() {
        return "Reservation";
    }

    public ReservationEvent(int type) {
        super(type);
    }
}

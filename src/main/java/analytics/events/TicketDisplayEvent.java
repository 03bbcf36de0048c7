/*
 * Singleton analytics event with type 5. equals compares only the class, so every
 * TicketDisplayEvent equals INSTANCE, and hashCode returns a fixed constant to match that
 * equality.
 */
package analytics.events;

import analytics.AnalyticsEvent;

public final class TicketDisplayEvent extends AnalyticsEvent {
    public static final TicketDisplayEvent INSTANCE;

    static {
        TicketDisplayEvent ticketDisplayEvent = new TicketDisplayEvent(5);
        INSTANCE = ticketDisplayEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof TicketDisplayEvent;
    }

    public final int hashCode() {
        return -805192284;
    }

    public final String toString() {
        return "TicketDisplay";
    }

    public TicketDisplayEvent(int type) {
        super(type);
    }
}

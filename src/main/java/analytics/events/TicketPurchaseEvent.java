/*
 * Singleton analytics event with type 10. equals compares only the class, so every
 * TicketPurchaseEvent equals INSTANCE, and hashCode returns a fixed constant to match that
 * equality.
 */
package analytics.events;

import analytics.AnalyticsEvent;

public final class TicketPurchaseEvent extends AnalyticsEvent {
    public static final TicketPurchaseEvent INSTANCE;

    static {
        TicketPurchaseEvent ticketPurchaseEvent = new TicketPurchaseEvent(10);
        INSTANCE = ticketPurchaseEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof TicketPurchaseEvent;
    }

    public final int hashCode() {
        return -2027881377;
    }

    public final String toString() {
        return "TicketPurchase";
    }

    public TicketPurchaseEvent(int type) {
        super(type);
    }
}

/*
 * Immutable record that ties a stored event's numeric id to its TransportContext and its
 * EventInternal payload. Two records are equal only when all three match, and hashCode mixes the
 * same three values with the 1000003 multiply-xor scheme, which keeps the two methods consistent.
 */
package app.eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (obj instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) obj;
            // Calls equals on this record's context and event, so both must be non-null or a
            // NullPointerException is thrown; hashCode has the same need.
            result = this.id == other.id && this.transportContext.equals(other.transportContext) && this.event.equals(other.event);
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        long value = this.id;
        return (1000003 * (1000003 * ((int) (value ^ value >>> 32) ^ 1000003) ^ this.transportContext.hashCode())) ^ this.event.hashCode();
    }

    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}

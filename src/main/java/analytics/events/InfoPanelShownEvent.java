/*
 * Singleton analytics event with type 1. equals compares only the class, so every
 * InfoPanelShownEvent equals INSTANCE, and hashCode returns a fixed constant to stay consistent.
 */
package analytics.events;

import analytics.AnalyticsEvent;

public final class InfoPanelShownEvent extends AnalyticsEvent {
    public static final InfoPanelShownEvent INSTANCE;

    static {
        InfoPanelShownEvent infoPanelShownEvent = new InfoPanelShownEvent(1);
        INSTANCE = infoPanelShownEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof InfoPanelShownEvent;
    }

    public final int hashCode() {
        return -1382620947;
    }

    public final String toString() {
        return "InfoPanelShown";
    }

    public InfoPanelShownEvent(int type) {
        super(type);
    }
}

/*
 * Singleton FeedbackState rather than an AnalyticsEvent, so it has no type number. Every instance
 * equals INSTANCE by class, and hashCode is a constant that stays consistent with that.
 */
package analytics.events;

public final class ShowLeaveFeedbackEvent extends FeedbackState {
    public static final ShowLeaveFeedbackEvent INSTANCE;

    static {
        ShowLeaveFeedbackEvent showLeaveFeedbackEvent = new ShowLeaveFeedbackEvent();
        INSTANCE = showLeaveFeedbackEvent;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ShowLeaveFeedbackEvent;
    }

    public final int hashCode() {
        return -210562022;
    }

    public final String toString() {
        return "ShowLeaveFeedback";
    }
}

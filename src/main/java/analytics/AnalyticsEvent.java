package analytics;

/**
 * An app event that earns rating-prompt points: RatingPromptManager.addPoints adds {@link #getPoints()}.
 */
public abstract class AnalyticsEvent {
    private final int points;

    protected AnalyticsEvent(int points) {
        this.points = points;
    }

    public final int getPoints() {
        return points;
    }
}

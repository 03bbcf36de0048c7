package app.ticketing.state;

/**
 * The companion of {@link TravelTokenCompanionHolder}: it holds nothing of its own.
 */
public final class TravelTokenCompanion {
}

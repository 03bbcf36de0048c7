package app.ticketing.state;

/**
 * The select-travel-token screen's coordinator: the purchase flow's host, which the screen reaches
 * as its PostPurchaseActivityHolder to move on once a token is chosen. It declares no members.
 */
public interface ScheduleCoordinator {
}

package app.agencies2;

/**
 * The operator screens' side of the purchase flow's host (its di.TicketServices); the screens reach
 * the host as its OperatorListCoordinator, so it declares no members.
 */
public interface AgencyProvider {
}

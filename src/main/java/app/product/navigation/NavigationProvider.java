package app.product.navigation;

/**
 * The product list's side of the purchase flow's host (its di.TicketServices); the list navigates
 * through its ProductListCoordinator, so it declares no members.
 */
public interface NavigationProvider {
}

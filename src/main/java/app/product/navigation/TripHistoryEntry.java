package app.product.navigation;

/**
 * Interface with no methods of its own; the product list's filter chip adapter is injected as it.
 */
public interface TripHistoryEntry {
}

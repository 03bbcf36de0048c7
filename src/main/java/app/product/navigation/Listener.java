package app.product.navigation;

/**
 * Interface with no methods of its own.
 */
public interface Listener {
}

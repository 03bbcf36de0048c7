package app.product.navigation;

/**
 * Interface with no methods of its own.
 */
public interface Listener {
    /** Shows the product list's state (its products, or none on an error). */
    void submitState(Base state);
}

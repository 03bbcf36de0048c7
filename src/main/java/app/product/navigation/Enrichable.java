package app.product.navigation;

import app.error.UiEventHandler;

/**
 * Adds no methods beyond those of UiEventHandler.
 */
public interface Enrichable extends UiEventHandler {
}

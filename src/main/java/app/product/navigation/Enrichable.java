package app.product.navigation;

import app.error.UiEventHandler;

/**
 * Adds no methods beyond those of UiEventHandler.
 */
public interface Enrichable extends UiEventHandler {

    /** The model of [throwable]'s error, always one (see mapError). */
    default app.error.ErrorModel map(Throwable throwable, boolean includeGenericError, boolean showRetry) {
        return mapError(throwable, includeGenericError, showRetry);
    }
}

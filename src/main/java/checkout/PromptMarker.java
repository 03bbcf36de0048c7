package checkout;

import app.error.UiEventHandler;

/**
 * Adds nothing to UiEventHandler.
 */
public interface PromptMarker extends UiEventHandler {
}

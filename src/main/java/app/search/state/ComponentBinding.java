/*
 * Interface that adds nothing beyond UiEventHandler.
 */
package app.search.state;

import app.error.UiEventHandler;

public interface ComponentBinding extends UiEventHandler {
}

/*
 * A UI event handler type that adds no members of its own.
 */
package app.journey.nodelist;

import app.error.UiEventHandler;

public interface LanveNoErrorHandler extends UiEventHandler {
}

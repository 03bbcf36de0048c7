/*
 * Declares an empty interface that only extends UiEventHandler.
 */
package app.userdetails.ui;

import app.error.UiEventHandler;

public interface Viewable extends UiEventHandler {
}

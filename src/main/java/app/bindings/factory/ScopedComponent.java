/*
 * Interface extending UiEventHandler without adding members.
 */
package app.bindings.factory;

import app.error.UiEventHandler;

public interface ScopedComponent extends UiEventHandler {

}

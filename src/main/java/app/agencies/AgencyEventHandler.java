/*
 * Adds no methods; marks agency event handlers as UiEventHandler types.
 */
package app.agencies;

import app.error.UiEventHandler;

public interface AgencyEventHandler extends UiEventHandler {

}

/*
 * Marks operator list event handlers as UiEventHandler types, adding no methods.
 */
package app.agencies2;

import app.error.UiEventHandler;

public interface OperatorListEventHandler extends UiEventHandler{

}

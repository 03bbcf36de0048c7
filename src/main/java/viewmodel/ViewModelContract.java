/*
 * Interface that extends UiEventHandler without adding any methods.
 */
package viewmodel;

import app.error.UiEventHandler;

public interface ViewModelContract extends UiEventHandler {
}

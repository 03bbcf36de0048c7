/*
 * Interface that extends UiEventHandler without adding members; MapErrorMapper implements it.
 */
package app.maps.sorting;

import app.error.UiEventHandler;

public interface MapSortingPresenterContract extends UiEventHandler {

}

/*
 * Marker interface for the trip history screen's error handling.
 */
package purchase.tripgroups;

import app.error.UiEventHandler;

public interface TripHistoryErrorHandler extends UiEventHandler {
}

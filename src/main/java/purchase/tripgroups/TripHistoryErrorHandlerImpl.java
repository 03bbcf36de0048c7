/*
 * Adds nothing to BaseViewModel beyond implementing TripHistoryErrorHandler.
 */
package purchase.tripgroups;

import app.util2.BaseViewModel;

public final class TripHistoryErrorHandlerImpl extends BaseViewModel implements TripHistoryErrorHandler {
}

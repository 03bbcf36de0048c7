/*
 * Empty interface; TripHistoryContent casts the fragment's view model to it.
 */
package purchase.tripgroups;

public interface TripHistoryState {
}

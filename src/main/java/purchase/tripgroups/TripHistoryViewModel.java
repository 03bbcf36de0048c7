package purchase.tripgroups;

import androidx.lifecycle.ViewModel;

/**
 * Abstract. Subclasses get TripHistoryState, which adds no methods.
 */
public abstract class TripHistoryViewModel extends ViewModel implements TripHistoryState {
    /** Loads the trip history again. */
    public abstract void refresh();
}

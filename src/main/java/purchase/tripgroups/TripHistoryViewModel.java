package purchase.tripgroups;

import androidx.lifecycle.k0_2;

/**
 * Abstract. Subclasses get TripHistoryState, which adds no methods.
 */
public abstract class TripHistoryViewModel extends k0_2 implements TripHistoryState {
}

package app.room;

import f3.b_2;

public interface InvalidationTrackerProvider {
    /**
     * Callers receive the tracker typed only as b_2.
     */
    b_2 getTracker();
}

package app.room;

import f3.b_2;

/**
 * Same shape as InvalidationTrackerBase: a b_2 that also exposes getTracker.
 */
public abstract class MultiInstanceInvalidationBase implements b_2, InvalidationTrackerProvider {
}

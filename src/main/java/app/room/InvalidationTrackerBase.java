package app.room;

import f3.b_2;

/**
 * Implementers must satisfy both b_2 and getTracker from InvalidationTrackerProvider.
 */
public abstract class InvalidationTrackerBase implements b_2, InvalidationTrackerProvider {
}

/*
 * Declares a single getter, through which implementers hand out a SupportSQLiteOpenHelper.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface InvalidationTrackerProvider {
    SupportSQLiteOpenHelper getTracker();
}

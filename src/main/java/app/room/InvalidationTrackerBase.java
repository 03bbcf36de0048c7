/*
 * Abstract type that joins SupportSQLiteOpenHelper with InvalidationTrackerProvider and adds no
 * members.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class InvalidationTrackerBase implements SupportSQLiteOpenHelper, InvalidationTrackerProvider {
}

/*
 * Room schema migration whose version field picks the single SQL step that runs when Room upgrades
 * the database from startVersion to endVersion.
 */
package agency.cache;

import androidx.room.migration.Migration;

public final class TransitDbMigration extends Migration {

    /**
     * Selects the step in migrate, not a schema version; values 0 to 4 have their own case and any
     * other value adds allowFutureSchedules to TransitStop.
     */
    public final int version;

    public TransitDbMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0:
                // IF NOT EXISTS lets this step run again harmlessly, while the ALTER TABLE steps
                // fail if their column is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_location` (`id` TEXT NOT NULL, `agencyId` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `displayStartDate` INTEGER, `displayEndDate` INTEGER, `customLinks` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `iconKey` TEXT, `iconBackgroundColorHexCode` TEXT, `iconTintColorHexCode` TEXT, `iconStopDensity` INTEGER, `journeyNodeId` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
                return;
            case 1:
                db.execSQL("ALTER TABLE agency ADD COLUMN _links TEXT DEFAULT NULL");
                return;
            case 2:
                db.execSQL("ALTER TABLE agency ADD COLUMN bgImageUrl TEXT DEFAULT NULL");
                return;
            case 3:
                // order is quoted because ORDER is an SQL keyword, and SQLite needs a default to
                // add a NOT NULL column to a table that already has rows.
                db.execSQL("ALTER TABLE agency ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0");
                return;
            case 4:
                db.execSQL("ALTER TABLE agency ADD COLUMN subtitle TEXT DEFAULT NULL");
                return;
            default:
                db.execSQL("ALTER TABLE TransitStop ADD COLUMN allowFutureSchedules INTEGER NOT NULL DEFAULT 1");
                return;
        }
    }
}

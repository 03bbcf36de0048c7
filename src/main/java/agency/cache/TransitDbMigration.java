package agency.cache;

import dbmigration.BaseMigration;

/**
 * Applies one schema change chosen by version. Each case runs exactly one SQL statement, and any
 * version above 4 runs the TransitStop column change.
 */
public final class TransitDbMigration extends BaseMigration {

    public final int version;

    public TransitDbMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(androidx.sqlite.db.framework.a_2 db) {
        switch (this.version) {
            case 0:
                app.ui.animation.M("CREATE TABLE IF NOT EXISTS `custom_location` (`id` TEXT NOT NULL, `agencyId` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `displayStartDate` INTEGER, `displayEndDate` INTEGER, `customLinks` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `iconKey` TEXT, `iconBackgroundColorHexCode` TEXT, `iconTintColorHexCode` TEXT, `iconStopDensity` INTEGER, `journeyNodeId` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
                return;
            case 1:
                app.ui.animation.M("ALTER TABLE agency ADD COLUMN _links TEXT DEFAULT NULL");
                return;
            case 2:
                app.ui.animation.M("ALTER TABLE agency ADD COLUMN bgImageUrl TEXT DEFAULT NULL");
                return;
            case 3:
                // `order` is quoted because ORDER is an SQL keyword. SQLite needs a non-null
                // default to add a NOT NULL column, so existing rows get 0.
                app.ui.animation.M("ALTER TABLE agency ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0");
                return;
            case 4:
                app.ui.animation.M("ALTER TABLE agency ADD COLUMN subtitle TEXT DEFAULT NULL");
                return;
            default:
                // Existing stops get 1 from the default.
                app.ui.animation.M("ALTER TABLE TransitStop ADD COLUMN allowFutureSchedules INTEGER NOT NULL DEFAULT 1");
                return;
        }
    }
}

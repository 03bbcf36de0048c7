package agency.cache;

import app.collections.readonly.RecipientPredicates;

import dbmigration.BaseMigration;

import java.util.Set;

public abstract class TransitDbMigrations {
    /**
     * Each entry pairs a start and end schema version with the case it runs.
     */
    public static final Set MIGRATIONS = RecipientPredicates.setOf(new BaseMigration[]{new TransitDbMigration(1, 2, 1), new TransitDbMigration(3, 4, 2), new TransitDbMigration(4, 5, 3), new TransitDbMigration(5, 6, 4)});
}

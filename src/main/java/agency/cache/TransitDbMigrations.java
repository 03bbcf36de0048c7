/*
 * Lists the steps Room chains from schema 1 up to 6, each passing its own index 0 to 4 to
 * TransitDbMigration to choose its SQL.
 */
package agency.cache;

import kotlin.collections.SetsKt;

import androidx.room.migration.Migration;

import java.util.Set;

public abstract class TransitDbMigrations {
    public static final Set MIGRATIONS = SetsKt.setOf(new Migration[]{new TransitDbMigration(1, 2, 0), new TransitDbMigration(2, 3, 1), new TransitDbMigration(3, 4, 2), new TransitDbMigration(4, 5, 3), new TransitDbMigration(5, 6, 4)});
}

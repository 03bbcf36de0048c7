/*
 * Holds one shared TransitDbMigration built from the values 4, 5 and 5.
 */
package app.settings;

import agency.cache.TransitDbMigration;

public abstract class PolicyDefaults {
    public static final TransitDbMigration defaultPolicy = new TransitDbMigration(4, 5, 5);
}

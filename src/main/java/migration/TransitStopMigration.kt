package migration

import agency.cache.TransitDbMigration

/**
 * The transit stop database's one explicit migration, from version 1 to 2: the TransitStop column
 * change of TransitDbMigration (allowFutureSchedules, 1 for the stops already stored).
 */
val TransitStopMigration = TransitDbMigration(1, 2, 5)

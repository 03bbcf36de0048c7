/*
 * Room's Migration under the name its importers use.
 */
package database

typealias DatabaseMigration = androidx.room.migration.Migration

/*
 * Runs one database write chosen by kind and returns null in every branch. Kinds 0 and 1 delete
 * agency or custom_location rows whose id is not in keys. Kind 2 inserts keys through the DAO's
 * insertion adapter, and any other kind deletes them through its deletion adapter. Each write runs
 * in its own transaction.
 */
package agency.cache

import androidx.room.util.appendPlaceholders
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import java.util.concurrent.Callable

class AgencyCleanupTask(
    private val database: CustomLocationDao,
    private val keys: ArrayList<*>,
    private val kind: Int
) : Callable<Any?> {

    /**
     * Same as the primary constructor, except that the first two arguments come in swapped order.
     */
    constructor(keys: ArrayList<*>, database: CustomLocationDao, kind: Int) : this(database, keys, kind)

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? = when (kind) {
        0 -> {
            // Keeps only agencies listed in keys: for keys ["a","b"] the SQL becomes DELETE FROM
            // agency WHERE agencyId NOT IN (?,?). With no keys it reads NOT IN (), which SQLite
            // treats as true for every row.
            val sb = StringBuilder("DELETE FROM agency WHERE agencyId NOT IN (")
            // Appends one "?" placeholder per key
            appendPlaceholders(sb, keys.size)
            sb.append(")")

            val stmt = database.database.compileStatement(sb.toString())
            // SQLite bind indices start at 1, so the n-th key fills the n-th placeholder. Keys
            // must hold Strings for the cast below.
            var _argIndex = 1

            (keys as List<String>).forEach { item ->
                stmt.bindString(_argIndex, item)
                _argIndex += 1
            }

            val _db = database.database
            _db.beginTransaction()

            try {
                stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                // Runs even if the delete throws; if setTransactionSuccessful was not reached, the
                // transaction is rolled back.
                _db.endTransaction()
            }

            null
        }
        1 -> {
            val sb = StringBuilder("DELETE FROM custom_location where id NOT IN (")
            // Appends one "?" placeholder per key
            appendPlaceholders(sb, keys.size)
            sb.append(")")

            val stmt = database.database.compileStatement(sb.toString())
            var _argIndex = 1

            (keys as List<String>).forEach { item ->
                stmt.bindString(_argIndex, item)
                _argIndex += 1
            }

            val _db = database.database
            _db.beginTransaction()

            try {
                stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }

            null
        }
        2 -> {
            val _db = database.database
            _db.beginTransaction()

            try {
                database.insertionAdapter.insert(keys)
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }

            null
        }
        else -> {
            val _db = database.database
            _db.beginTransaction()

            try {
                database.deletionAdapter.handleMultiple(keys)
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }

            null
        }
    }
}

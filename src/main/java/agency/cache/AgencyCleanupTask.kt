package agency.cache

import X9.U_2
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import java.util.concurrent.Callable

/**
 * Kinds 0 and 1 delete agency or custom_location rows whose id is not in keys. Kind 2 inserts keys
 * through insertionAdapter. Any other kind deletes them through deletionAdapter.
 */
class AgencyCleanupTask(
    private val database: CustomLocationDao,
    private val keys: ArrayList<*>,
    private val kind: Int
) : Callable<Any?> {

    constructor(keys: ArrayList<*>, database: CustomLocationDao, kind: Int) : this(database, keys, kind)

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? = when (kind) {
        0 -> {
            // With empty keys the list is empty and SQLite treats NOT IN () as true, so every row
            // is removed.
            val sb = StringBuilder("DELETE FROM agency WHERE agencyId NOT IN (")
            // Appends one "?" placeholder per key
            U_2.b(keys.size, sb)
            sb.append(")")

            val stmt = database.database.d(sb.toString())
            var _argIndex = 1

            (keys as List<String>).forEach { item ->
                stmt.m(_argIndex, item)
                _argIndex += 1
            }

            val _db = database.database
            // k sits in finally so it runs after c even if f throws; p is then skipped.
            _db.c()

            try {
                stmt.f()
                _db.p()
            } finally {
                _db.k()
            }

            null
        }
        1 -> {
            val sb = StringBuilder("DELETE FROM custom_location where id NOT IN (")
            // Appends one "?" placeholder per key
            U_2.b(keys.size, sb)
            sb.append(")")

            val stmt = database.database.d(sb.toString())
            var _argIndex = 1

            (keys as List<String>).forEach { item ->
                stmt.m(_argIndex, item)
                _argIndex += 1
            }

            val _db = database.database
            _db.c()

            try {
                stmt.f()
                _db.p()
            } finally {
                _db.k()
            }

            null
        }
        2 -> {
            val _db = database.database
            _db.c()

            try {
                database.insertionAdapter.e(keys)
                _db.p()
            } finally {
                _db.k()
            }

            null
        }
        else -> {
            val _db = database.database
            _db.c()

            try {
                database.deletionAdapter.e(keys)
                _db.p()
            } finally {
                _db.k()
            }

            null
        }
    }
}

/*
 * Runs one queued database write as a Callable chosen by kind; only kind 3 is handled, and any
 * other kind throws IllegalStateException when called.
 */
package reporting

import favourites.entity.FavouriteEntity
import favourites.room.FavouriteDao
import java.util.concurrent.Callable

/** Kind 3 saves a favourite through the favourites DAO (insert or replace) when called. */
class DeferredCall(private val kind: Int, private val target: Any, private val value: Any?, private val flag: Boolean) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        3 -> {
            val dao = target as FavouriteDao
            dao.database.assertNotSuspendingTransaction()
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insert(value as FavouriteEntity)
                dao.database.setTransactionSuccessful()
            } finally {
                // Closes the transaction even when the insert throws; it commits only if
                // setTransactionSuccessful was reached, and otherwise rolls back.
                dao.database.endTransaction()
            }
        }
        else -> throw IllegalStateException("DeferredCall kind $kind")
    }
}

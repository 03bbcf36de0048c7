/*
 * Runs FavouriteDao.softDeleteNotIn with the stored items and timestamp when called, and returns
 * Unit.
 */
package favourites.room

import favourites.entity.FavouriteEntity
import java.util.concurrent.Callable

class DeleteNotInListCallable(
    val owner: FavouriteDao,
    val items: ArrayList<FavouriteEntity>,
    val timestamp: Long
) : Callable<Unit> {
    override fun call() = owner.softDeleteNotIn(items, timestamp)
}

package app.work

import favourites.entity.FavouriteEntity
import favourites.room.FavouriteDao
import java.util.concurrent.Callable

/**
 * Background jobs chosen by [kind], on [target] with [argument]:
 * - 4: replaces every stored favourite with the given entities (the favourites store's
 *   replaceFavourites), in one transaction.
 * Kinds 0 (the payment session source for a payment method), 8 (Stripe's result for an intent) and
 * 14 (the transit stops with the given ids) are not written: the members they read are missing.
 */
class DispatchCallable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        4 -> (target as FavouriteDao).replaceAll(ArrayList(argument as List<*>) as ArrayList<FavouriteEntity>)
        else -> throw IllegalStateException("DispatchCallable kind $kind has no job")
    }
}

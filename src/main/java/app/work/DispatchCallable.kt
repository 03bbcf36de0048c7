package app.work

import favourites.entity.FavouriteEntity
import favourites.room.FavouriteDao
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentProviderError
import extensions.clientSecret
import android.content.Intent
import java.util.concurrent.Callable

/**
 * Background jobs chosen by [kind], on [target] with [argument]:
 * - 4: replaces every stored favourite with the given entities (the favourites store's
 *   replaceFavourites), in one transaction.
 * - 8: Stripe's result for the [target] intent a Stripe payment screen returned with: the client
 *   secret of the payment it completed (a result without one is an error).
 * - 0: the payment handler of the saved [argument] payment method, from the [target] payment
 *   methods' handlers (PaymentMethodRepo); a method that no handler pays with is an error.
 * - 14: the stored transit stops of the [target] stop store with the given ids.
 */
class DispatchCallable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
): Callable<Any> {

    override fun call(): Any = when (kind) {
        0 -> (target as PaymentMethodRepo).handlers.find(argument as paymentmethods.PaymentMethod) ?: throw PaymentProviderError.InternalError.INSTANCE
        4 -> (target as FavouriteDao).replaceAll(ArrayList(argument as List<*>) as ArrayList<FavouriteEntity>)
        14 -> (target as co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore).getStopsByIds((argument as List<*>).map { it as String })
        8 -> (target as Intent).clientSecret ?: throw PaymentProviderError.InternalError.INSTANCE
        else -> throw IllegalStateException("DispatchCallable kind $kind has no job")
    }
}

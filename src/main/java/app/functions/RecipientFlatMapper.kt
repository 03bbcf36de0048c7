package app.functions

import app.gift.GiftingRecipientViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A flat-mapping step chosen by [kind]. Kind 18 (GiftingRecipientViewModel.subscribeToSearch): the
 * pending ticket ids and the recipient become the gift request, which answers the recipient's email
 * once the tickets are gifted.
 */
class RecipientFlatMapper(val kind: Int, val target: Any) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        18 -> {
            val viewModel = target as GiftingRecipientViewModel
            val (ticketIds, recipient) = value as Pair<*, *>
            val email = recipient as String
            viewModel.dataSource.giftTickets(email, (ticketIds as List<*>).map { it.toString() })
                .toSingleDefault<Any>(email)
        }
        else -> Single.error(IllegalStateException("RecipientFlatMapper kind $kind"))
    }
}

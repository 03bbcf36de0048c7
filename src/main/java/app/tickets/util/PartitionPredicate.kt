/*
 * Filters a PartitionedTicketList into one slice and serves as a lazy initializer there, so each
 * slice is computed on first read. Kinds 1 and 2 also require matchesSmartcard, which ties tickets
 * to the current card under smartcard ticketing.
 */
package app.tickets.util

import app.support.isCancelled
import app.support.isExpired
import app.support.isUnactivated
import app.util3.smartcardPayload
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import app.tickets.SmartcardTicketMatcher

// kind 0: unactivated tickets, 1: active tickets, else: expired or cancelled tickets
class PartitionPredicate(
    private val partition: PartitionedTicketList,
    private val kind: Int
) : () -> List<TicketModel> {

    override fun invoke(): List<TicketModel> {
        return when (kind) {
            // Smartcard-validated tickets are always left out here, whatever the ticketing type.
            0 -> partition.ticketList
                .filter { !it.isExpired(partition.clock)
                        && it.isUnactivated()
                        && !it.isCancelled()
                        && it.validationType != ValidationType.Smartcard }
            1 -> partition.ticketList
                .filter { !it.isExpired(partition.clock)
                        && !it.isUnactivated()
                        && !it.isCancelled()
                        && matchesSmartcard(it) }
            else -> partition.ticketList
                .filter { (it.isExpired(partition.clock) || it.isCancelled())
                        && matchesSmartcard(it) }
        }
    }

    private fun matchesSmartcard(model: TicketModel): Boolean {
        // Under smartcard ticketing a ticket matches only if its payload number equals the card
        // number; otherwise any non-smartcard ticket matches.
        val smartcardType = partition.ticketingType == TicketingType.Smartcard

        if (smartcardType) {
            val matcher: SmartcardTicketMatcher = partition.smartcardManager as SmartcardTicketMatcher
            // Without a card number nothing matches, leaving kinds 1 and 2 empty.
            val number = partition.smartcardNumber ?: return false
            // Payloads are cached by ticketId in the matcher, shared across calls.
            val payload = matcher.payloadCache.getOrPut(model.ticketId) {
                model.smartcardPayload
            }
            return payload?.number == number
        }

        return model.validationType != ValidationType.Smartcard
    }
}

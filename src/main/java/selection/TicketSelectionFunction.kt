package selection

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import java.util.Optional
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel

/**
 * The wallet's suggested ticket (WalletStateMapper's suggested-ticket stream), kind 1: with no
 * unactivated or active ticket left, the most recently bought of [tickets] that names its product
 * and variant and suits the selected ticketing type (smartcard tickets only in smartcard mode)
 * is offered to buy again. It is worked out afresh on each ticket update and type change.
 */
class TicketSelectionFunction(
    private val provider: TicketWalletViewModel,
    private val kind: Int,
    private val tickets: List<TicketModel>
) : (Any, TicketingType) -> Optional<TicketModel> {

    override fun invoke(ticketState: Any, ticketingType: TicketingType): Optional<TicketModel> {
        check(kind == 1) { "TicketSelectionFunction kind $kind" }
        val smartcard = ticketingType == TicketingType.Smartcard
        val suggestion = tickets
            .filter { it.productId != null && it.productVariantId != null }
            .filter { (it.validationType == ValidationType.Smartcard) == smartcard }
            .maxByOrNull { it.purchaseTimestamp }
        return Optional.ofNullable(suggestion)
    }
}

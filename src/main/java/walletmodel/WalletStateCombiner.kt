package walletmodel

import app.resource.ValueHolder
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import wallet.SyncedProductsLoader

/**
 * Combines the ticket list state, the smartcard token and the ticketing type into the partitioned
 * ticket state, as [SyncedProductsLoader] does; the ticket stream comes untyped from the repository.
 */
class WalletStateCombiner(viewModel: TicketWalletViewModel) : Function3<Any, Optional<TravelTokenModel>, TicketingType, Any> {
    private val loader = SyncedProductsLoader(viewModel)

    override fun apply(tickets: Any, token: Optional<TravelTokenModel>, ticketingType: TicketingType): Any =
        loader.apply(tickets as ValueHolder<*>, token, ticketingType)
}

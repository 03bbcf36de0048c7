/*
 * Serves two stream steps for the ticket wallet. The first apply turns an optional travel token
 * into a stream of the synced products stored for its smartcard, and WalletRefresher uses it with
 * switchMap on the smartcard token stream. The second apply folds the tickets state, products and
 * ticketing type into one value.
 */
package wallet

import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional
import resource.ResourceState
import app.tickets.util.ItsoProductListSerializer
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import app.util2.ResourceStateUtil
import app.work.DispatchingFunction

class SyncedProductsLoader(private val viewModel: TicketWalletViewModel) : Function<Optional<TravelTokenModel>, Observable<*>>, Function3<ResourceState<*>, Optional<*>, TicketingType, Any> {
    override fun apply(token: Optional<TravelTokenModel>): Observable<*> {
        val model: TravelTokenModel? = token.orElse(null)
        // A missing token, smartcard or card number yields one empty list, so a combineLatest that
        // uses this stream still gets a value.
        val cardNumber = model?.smartcard?.smartcardNumber ?: return Observable.just(emptyList<Any>())
        // Watches the user store under a key built from the card number, such as
        // SYNCED_ITSO_PRODUCTS_123 for card 123. OPTIONAL_TO_LIST turns an absent entry into an
        // empty list.
        return viewModel.ticketMapper.getStore(StoreManager.StoreType.USER)
            .observe("SYNCED_ITSO_PRODUCTS_$cardNumber", ItsoProductListSerializer)
            .map(WalletCombiner.OPTIONAL_TO_LIST as Function<Any, List<*>>)
    }

    /**
     * Transforms only the value held in the tickets state with ResourceStateUtil.mapValue, using a
     * DispatchingFunction built from the view model, products and ticketing type.
     */
    override fun apply(tickets: ResourceState<*>, products: Optional<*>, ticketingType: TicketingType): Any {
        return ResourceStateUtil.mapValue(tickets, DispatchingFunction(viewModel, ticketingType, products, 4))
    }
}

/*
 * Builds the observables behind the wallet screen, chosen by kind. Kind 0 takes whether the user
 * is valid. If so, it combines a refresh timer with tickets, products, selection, smartcard token,
 * synced products, loading flag and ticketing type through WalletCombiner2. Any other kind takes a
 * single ticket state and pairs it with the product stream.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import mapping.IndexedFunction
import app.resource.LoadingState
import resource.ResourceState
import app.resource.Success
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import io.reactivex.rxjava3.core.Observable as IntervalFactory
import app.util2.ResourceStateUtil

class WalletRefresher(private val viewModel: TicketWalletViewModel, private val kind: Int) : Function<Any, Observable<*>> {
    override fun apply(input: Any): Observable<*> {
        return when (kind) {
            0 -> {
                val isUserValid = input as Boolean
                when (isUserValid) {
                    // An invalid user gets one fixed TicketListData built from empty and null
                    // parts instead of live streams.
                    false -> Observable.just(TicketListData(Success(null), Success(null), emptySet(), null, emptyList<Any>(), false))
                    true -> {
                        // Ticks at once, then every walletRefreshDurationInMs as read when this
                        // call runs. For example, 30000 re-emits the combined value every 30
                        // seconds even when no input changes.
                        val timerSource = IntervalFactory.interval(0L, viewModel.settings.current().walletRefreshDurationInMs, TimeUnit.MILLISECONDS)
                        Observable.combineLatest(
                            timerSource,
                            viewModel.ticketRepository.observeTickets().map(WalletStateMapper(viewModel, 0)),
                            // Products start with a loading state
                            Observable.concat<ResourceState<*>>(Observable.just(LoadingState(null)), viewModel.cardRepository.observeProducts(null) as Observable<ResourceState<*>>)
                                .distinctUntilChanged(WalletCombiner.PRODUCTS_COMPARATOR),
                            viewModel.selectedTicketIdsSubject.distinctUntilChanged(),
                            viewModel.smartcardTokenSubject.distinctUntilChanged(),
                            viewModel.smartcardTokenSubject.distinctUntilChanged().switchMap(SyncedProductsLoader(viewModel)),
                            viewModel.loadingSubject.distinctUntilChanged(),
                            viewModel.ticketingTypeProvider.selectedType.distinctUntilChanged(),
                            WalletCombiner2(viewModel))
                    }
                }
            }
            else -> {
                val ticketState = input as ResourceState<*>
                val model = ticketState.get() as TicketModel?
                if (model != null) {
                    viewModel.cardRepository.observeProducts(null).map(IndexedFunction(model, 19, ticketState))
                } else {
                    // A state with no ticket is passed on with its value cleared, and no product
                    // lookup is made.
                    Observable.just(ResourceStateUtil.withValue(ticketState, null))
                }
            }
        }
    }
}

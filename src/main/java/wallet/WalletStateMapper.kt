/*
 * Maps upstream values for the wallet, chosen by kind. Kind 0 keeps in a ticket list only the
 * tickets whose validation type is not Unknown. Kind 1 turns the app state into the user-driven
 * wallet stream, or a stream that never emits when idle. Any other kind looks for a suggested
 * ticket when a partitioned list has no matched or unmatched tickets.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import logic.AppState
import logic.AppStates
import logic.IdleAppState
import resource.ResourceState
import app.util3.ObservableCombiner
import selection.TicketSelectionFunction
import app.tickets.util.PartitionedTicketList
import tickets.SelectionResultMapper
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import app.util2.ResourceStateUtil

class WalletStateMapper(val viewModel: TicketWalletViewModel, private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val state = input as ResourceState<*>
                // The set of allowed types is rebuilt for each ticket, and a null list stays null
                // in the returned state.
                val model = state.get() as TicketListModel?
                val filtered = model?.let { list ->
                    list.copy(tickets = list.tickets.filter { ticket ->
                        // Settings are looked up for every ticket
                        viewModel.settings.current()
                        (ValidationType.values().toSet() - ValidationType.Unknown).contains(ticket.validationType)
                    })
                }
                ResourceStateUtil.withValue(state, filtered)
            }
            1 -> {
                val state = input as AppState
                // Idle never emits. Otherwise, every user change switches to a fresh
                // WalletRefresher kind 0 stream and drops the previous one.
                when (state) {
                    is IdleAppState -> ObservableNever.INSTANCE
                    is AppStates -> viewModel.accountRepository.observeUserChanges()
                        .switchMap(WalletRefresher(viewModel, 0))
                }
            }
            else -> {
                val state = input as ResourceState<*>
                // Only look for a suggested ticket when both partitions are empty
                val partitions = (state.get() as PartitionedTicketList?)
                    ?.takeIf { it.matchedTickets.isEmpty() && it.unmatchedTickets.isEmpty() }
                partitions?.let { list ->
                    val provider = viewModel.suggestedTicketProvider
                    // Combines tickets and ticketing type into a selection over the list's
                    // tickets, maps it, then switches to WalletRefresher kind 1 to attach
                    // products. A non-empty partition or an absent list yields the state with its
                    // value cleared.
                    ObservableCombiner.combineLatest(
                        provider.ticketRepository.observeTickets(),
                        provider.ticketingTypeStore.selectedType.distinctUntilChanged(),
                        TicketSelectionFunction(provider, 1, list.tickets))
                        .map(SelectionResultMapper)
                        .switchMap(WalletRefresher(viewModel, 1))
                } ?: Observable.just(ResourceStateUtil.withValue(state, null))
            }
        }
    }
}

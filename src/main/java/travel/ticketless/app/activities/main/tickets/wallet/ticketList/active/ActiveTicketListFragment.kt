/*
 * Shows the wallet's active tickets in a recycler view and sends list events to
 * ActiveListCallbacks. The fragment's constructor-supplied adapter is attached in setupAdapter,
 * which also hooks a scrolling observer to the view's lifetime. The wallet view model's distinct
 * ticket and add-card-error LiveData feed the callbacks while the view lives. Ticket actions and
 * buy-again taps are throttled by the UX config timeout before they reach the callbacks. The list
 * extension is chosen from the current ticketing type.
 */
package travel.ticketless.app.activities.main.tickets.wallet.ticketList.active

import activelist.ActiveListCallbacks
import activelist.ActiveTicketsAdapter
import activelist.ScrollingDataObserver
import adapters.TicketsAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bindings.BindingFactories
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import listcallbacks.TicketListCallbacks
import listextensions.MobileTicketListExtension
import listextensions.TicketListExtension
import listviews.TicketListViews
import mobileactions.MobileTicketCallbacks
import app.product.navigation.FunctionObserver
import ticketing.TicketingTypeProvider
import ticketsource.TicketSource
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.TicketListFragment
import travel.ticketless.app.databinding.FragmentTicketListActiveBinding
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase
import app.util2.ViewClicks

/**
 * One object, ticketPositions, serves both as the list's adapter and as the lookup from ticket id
 * to row position.
 */
class ActiveTicketListFragment(
    val ticketPositions: ActiveTicketsAdapter,
    val ticketsSource: TicketSource,
    val ticketingTypeProvider: TicketingTypeProvider,
) : TicketListFragment(0) {

    override val binding: FragmentTicketListActiveBinding
            by viewBinding(BindingFactories(3))

    val titleResId = R.string.headline_active_tickets
    val iconResId = R.drawable.wallet_active_tickets_24

    override fun titleRes() = titleResId
    override fun iconRes() = iconResId

    override fun createListViews() = TicketListViews(binding)
    /**
     * The extension is chosen per call from the ticketing type at that moment, so a change of type
     * shows only when the list is rebuilt.
     */
    override fun createListExtension(tickets: List<*>): TicketListExtension? =
        when (ticketingTypeProvider.currentTicketingType()) {
            // Mobile ticketing adds per-ticket actions: three TicketListCallbacks built over the
            // same tickets list, plus the mobile ticket callbacks.
            TicketingTypeUseCase.TicketingType.Mobile -> MobileTicketListExtension(
                MobileTicketCallbacks(28),
                TicketListCallbacks(tickets, 9),
                TicketListCallbacks(tickets, 10),
                TicketListCallbacks(tickets, 11),
            )
            // Smartcard ticketing gets no extension, so its rows show no mobile actions.
            TicketingTypeUseCase.TicketingType.Smartcard -> null
        }

    override fun setupAdapter(ticketsAdapter: TicketsAdapter) {
        // The base setup has to run first, since the observer below is only hooked up when the
        // recycler view already has an adapter.
        super.setupAdapter(ticketsAdapter)
        binding.recyclerView
            .apply {
                // If no adapter is attached, no observer is registered and nothing needs removing.
                adapter?.let { attached ->
                    val observer = ScrollingDataObserver(this, 0)
                    attached.registerAdapterDataObserver(observer)
                    // The adapter outlives the view, so the observer goes with the view.
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) = attached.unregisterAdapterDataObserver(observer)
                    })
                }
            }
    }

    /**
     * A ticket the adapter has no position for (null) is ignored and the list does not scroll.
     */
    override fun scrollToTicket(ticketId: String) {
        ticketPositions.positionOf(ticketId)
            ?.let { binding.recyclerView.smoothScrollToPosition(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter from the constructor is reused, so setupAdapter and the action stream below
        // work on the same instance.
        val ticketsAdapter: TicketsAdapter = ticketPositions
        setupAdapter(ticketsAdapter)

        (walletViewModel() as TicketWalletViewModel).walletTickets
            .observe(viewLifecycleOwner, FunctionObserver(ActiveListCallbacks(this, 2), 13))
        (walletViewModel() as TicketWalletViewModel).addCardError
            .observe(viewLifecycleOwner, FunctionObserver(ActiveListCallbacks(this, 3), 13))

        //  Listen for ticket actions
        val timeoutMs = subUxConfig.value.uxConfig.timeoutMs()
        // throttleFirst passes the first action in each timeout window and drops the rest: with a
        // 500 ms timeout, taps at 0 ms and 300 ms give one action. The callback then runs on the
        // main thread.
        ticketsAdapter.actionSubject
            .throttleFirst(timeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ActiveListCallbacks(this, 0))
            .addTo(disposables)

        val buttonBuyAgainAction = binding.emptyState.buyAgain.buttonBuyAgainAction
        // Buy-again taps are throttled in the same way, with the timeout read from the config
        // again. The subscription joins the same disposables as the action stream.
        disposables.add(
            ViewClicks.clicks(buttonBuyAgainAction)
                .throttleFirst(subUxConfig.value.uxConfig.timeoutMs(), TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = ActiveListCallbacks(this, 1))
        )
    }

    /** The main screen's navigator, read on first use (the buy-again and warning taps open screens through it). */
    val settingsStore: Lazy<Any> = lazy { navigator }

    /** The list's adapter (the one [setupAdapter] attached). */
    val ticketListAdapter: adapters.TicketsAdapter
        get() = ticketPositions

    /** Shows the state of the wallet's tickets: progress while they load. */
    fun updateState(resource: app.resource.ValueHolder<*>) = updateLoadingState(resource)

    /** Lists [tickets] in [adapter] (an empty list shows the empty message). */
    fun submitTickets(adapter: adapters.TicketsAdapter, tickets: List<co.zenbevo.android.lib.models_common.tickets.TicketModel>) =
        bindTickets(adapter, tickets)

    /**
     * Once the tickets have loaded, their update is scheduled (in operator mode), for the same rows
     * [submitTickets] lists: single rows generated now, a synthetic ticket without a details button.
     */
    fun onTicketsLoaded(tickets: List<co.zenbevo.android.lib.models_common.tickets.TicketModel>) =
        dispatchTicketsUpdate(singleItems(tickets))

    /** Shows progress while no tickets and no error have come. */
    fun showLoading() {
        // Only ever set to true here; hiding the progress is left to the loading-state handling.
        binding.refresh.showProgress = true
    }
}

package travel.nornerio.app.activities.main.tickets.wallet.ticketList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appmode.AppMode
import bindings.JustWalletDebug
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnResume
import co.zenbevo.android.lib.logging.LogLevel
import config.ConfigViewModelBase
import linking.TicketsUpdate
import app.logging2.LogMessage
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.bindings.RefreshEdgeEffectFactory
import refresh.RefreshListener
import app.resource.LoadingState
import app.resource.ValueHolder
import alerts3.RemoteConfigDelegate
import scheduling.scheduleUpdate
import services.AppService
import tasks.TaskScheduler
import app.tickets.list.TicketListAdapter
import ticketlist.TicketListCallback
import ticketlist.TicketListScrollListener
import app.tickets.list.TicketViewHolder
import app.tickets.list.TicketsRefreshAction
import app.tickets.list.TicketsUpdateAction
import travel.nornerio.app.activities.BaseNornerioFragment
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import wallet.ErrorMapper
import wallet.SettingsStore
import wallet.TicketStats
import wallet.TicketsAdapter
import wallet.WalletViewModelBase
import wallet.Details
import wallet.Secondary
import wallet.WarningAction
import wallet.WarningExpand
import app.navigation.ActivityNavigator
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import travel.nornerio.app.activities.gift.GiftTicketActivity
import travel.nornerio.app.activities.reserve.ReserveActivity
import wallet.TicketProvider
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import java.util.Date
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket
import app.util2.ErrorMessages

/**
 * Base class for fragments which represent the wallet contents.
 */
abstract class TicketListFragment :
        BaseNornerioFragment,
        TicketStats,
        RefreshListener {

    constructor(@Suppress("UNUSED_PARAMETER") layoutId: Int) : super(2131558555)

    constructor() : super(2131558554)

    abstract val binding: JustWalletDebug

    val listViewModel: WalletViewModelBase by activityViewModel()
    private val configViewModel: ConfigViewModelBase by activityViewModel()

    protected val appService: AppService by inject()
    private val errorMapper: ErrorMapper by inject()
    private val taskDispatcher: TaskScheduler by inject()

    /** The scheduler the list's ticket updates run on (DispatchingLambda kind 16 schedules one there too). */
    val updateScheduler: TaskScheduler get() = taskDispatcher
    private val settingsStore: SettingsStore by inject()

    open val quantityStringRes: Int = 2131886091

    // The subclasses were written against several forms of this class: each form of these members
    // is declared here. A tab's title and icon are given either as a value or as a function.
    open val titleRes: Int = 0
    open fun titleRes(): Int = titleRes
    open val iconRes: Int = 0
    open fun iconRes(): Int = iconRes

    /** The message and icon shown when the list is empty. */
    open val emptyMessageRes: Int = travel.nornerio.app.R.string.message_wallet_empty
    val emptyMessage: Int get() = emptyMessageRes
    val emptyIcon: Int get() = iconRes()

    /** The list views of [binding]. */
    open fun createViewHolder(): RemoteConfigDelegate = RemoteConfigDelegate(binding)

    /** The list views of [binding], as the subclasses that create them under this name give them. */
    open fun createListViews(): RemoteConfigDelegate = createViewHolder()


    private val configHolder: components.ComponentHolder by inject()

    /** The app client config (Koin's ComponentHolder), read on first use: its UX settings give the lists' click windows. */
    val subUxConfig: Lazy<app.config4.AppClientConfig> =
            lazy { configHolder as app.config4.AppClientConfig }
    var positionListener: ((Int) -> Unit)? = null

    private val scrollListener: TicketListScrollListener = TicketListScrollListener(0, this)

    var pendingScroll: TicketsUpdateAction? = null

    fun bindTickets(ticketsAdapter: TicketsAdapter, items: List<WalletContract.TicketItem>) {
        when {
            // Show a message instead of the tickets?
            items.size == 1 && items.first() is WalletContract.TicketItem.AdditionalItsoTickets -> {
                // Replace with empty list.
                ticketsAdapter.submitItems(listOf())

                // A single AdditionalItsoTickets item means there are no rows to show. Its count
                // is both the plural quantity and the format argument, e.g. count 3 picks the
                // "other" form and inserts 3.
                val tickets = items.first() as WalletContract.TicketItem.AdditionalItsoTickets
                binding.run {
                    messageView.text = resources.getQuantityString(
                            quantityStringRes, tickets.count, tickets.count
                    )
                    iconView.setImageResource(2131231175)
                    // Unlike the error states, the list stays visible while it holds no rows.
                    recyclerView.isVisible = true
                    messageView.isVisible = true
                    iconView.isVisible = true
                }
            }

            // Empty?
            items.isEmpty() -> {
                // Replace with empty list.
                ticketsAdapter.submitItems(listOf())

                val message = emptyMessage
                val icon = emptyIcon
                binding.run {
                    messageView.text = getString(message)
                    iconView.setImageResource(icon)
                    recyclerView.isVisible = true
                    messageView.isVisible = true
                    iconView.isVisible = true
                }
            }
            else -> {
                ticketsAdapter.submitItems(items)

                binding.run {
                    messageView.isVisible = false
                    iconView.isVisible = false
                    recyclerView.isVisible = true
                }
            }
        }
    }

    /**
     * Binds plain [tickets] (the expired list's, which carry no buy-again or warning state) as
     * single rows, generated now; a synthetic ticket gets no details button, as in the wallet.
     */
    @JvmName("bindTicketModels")
    fun bindTickets(ticketsAdapter: TicketsAdapter, tickets: List<co.zenbevo.android.lib.models_common.tickets.TicketModel>) =
        bindTickets(ticketsAdapter, singleItems(tickets))

    /** Plain [tickets] as single rows, generated now; a synthetic ticket gets no details button. */
    protected fun singleItems(tickets: List<co.zenbevo.android.lib.models_common.tickets.TicketModel>) =
        tickets.map {
            WalletContract.TicketItem.Single(
                it,
                java.time.ZonedDateTime.now(),
                null,
                false,
                null,
                !helpers.ModelFlags.hasFlag(it, "synthetic")
            )
        }

    /**
     * Reports the first visible position to the position listener.
     */
    fun reportFirstVisiblePosition() {
        // Only respond while this fragment is resumed.
        if (!isResumed) return

        val position = positionListener ?: return

        // A layout manager that is not linear, or none at all, gives null, and position 0 is
        // reported instead.
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager
        val first = lm?.findFirstVisibleItemPosition()

        position(first ?: 0)
    }

    /**
     * Returns the update to schedule for the given tickets, or null.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun createTicketsUpdate(items: List<NornerioTicket>): TicketsUpdate? {
        // The base class schedules nothing; only subclasses that return an update cause
        // dispatchTicketsUpdate to act.
        return createListExtension(items)
    }

    /** The update of [tickets] a subclass gives under this name (the active list's); none here. */
    open fun createListExtension(tickets: List<*>): TicketsUpdate? = null


    /**
     * Prepare the tickets recyclerview for use.
     */
    open fun prepareRecyclerView(ticketsAdapter: TicketListAdapter) = binding.run {
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)

                // Posting defers the report until the layout pass has finished, so it reads the
                // positions from the completed layout. The report still does nothing unless the
                // fragment is resumed.
                recyclerView.post(::reportFirstVisiblePosition)
            }
        }

        // The adapter follows the view lifecycle, not the fragment's, so it tracks each recreation
        // of the view.
        viewLifecycleOwner.lifecycle.addObserver(ticketsAdapter)

        // Stable ids must be set before the adapter gets attached; RecyclerView rejects this
        // change once the adapter has registered observers.
        ticketsAdapter.setHasStableIds(true)
        recyclerView.adapter = ticketsAdapter
        recyclerView.setHasFixedSize(true)

        recyclerView.addOnScrollListener(scrollListener)

        recyclerView.edgeEffectFactory = RefreshEdgeEffectFactory(
                refreshView, views, this@TicketListFragment
        )
    }

    /** Prepares the list for [ticketsAdapter] ([prepareRecyclerView], under the name some subclasses use). */
    open fun setupAdapter(ticketsAdapter: TicketListAdapter) {
        prepareRecyclerView(ticketsAdapter)
    }

    open fun onTicketIdSelected(ticketId: String) {
        scrollToTicket(ticketId)
    }

    /** Scrolls the list to the ticket, in the subclasses that name it so; nothing here. */
    open fun scrollToTicket(ticketId: String) {
    }

    /** The number of ticket rows the list holds ([TicketStats]); subclasses with a count source report its count. */
    override fun getCount(): Int = binding.recyclerView.adapter?.itemCount ?: 0

    /** How many tickets the list may show ([TicketStats]): no limit here. */
    override fun getLimit(): Int = Int.MAX_VALUE

    /**
     * Runs a ticket row's action (the rows' clicks, debounced by the subclasses), as the lists'
     * handlers do: a warning row folds or unfolds (the wallet's selected tickets), a warning's
     * action opens the booking screen, the inbox row's gift button the gift screen for its ticket;
     * any other action opens the row's ticket, with its details shown for a [Details] action.
     */
    open fun executeRideDetailsAction(action: TicketProvider) {
        val walletViewModel = listViewModel as TicketWalletViewModel
        when (action) {
            is WarningExpand -> walletViewModel.ticketClicked(action.ticket.ticketId)
            is WarningAction -> ActivityNavigator.startActivity(requireActivity(), ReserveActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown)
            is Secondary -> {
                analyticsTracker.logEvent("inbox_gift_opened")
                ActivityNavigator.startActivity(requireActivity(), GiftTicketActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown) {
                    it.putStringArrayListExtra("GIFT_TICKET_IDS", arrayListOf(action.ticket.ticketId))
                }
            }
            else -> walletViewModel.openTicket(action.ticket.ticketId, action is Details)
        }
    }

    /** Asks the wallet's ticket view model for fresh tickets. */
    private fun WalletViewModelBase.refreshTickets() = (this as TicketWalletViewModel).refreshTickets()

    /** The wallet view model's smartcard events (a ticket id each time a ticket goes to the card). */
    private val WalletViewModelBase.smartcardEvents get() = (this as TicketWalletViewModel).smartcardEvents

    /** A smartcard event keeps the pager still while it stands for an operation in progress (true); a ticket id or false ends it. */
    private val Any?.active: Boolean get() = this == true

    /** The main screen's navigator (the wallet's lists live in [travel.nornerio.app.activities.main.MainActivity]). */
    val navigator: app.navigation.MainNavigator
        get() = (requireActivity() as travel.nornerio.app.activities.main.MainActivity).navigator

    /** The wallet view model, as the subclasses that read it through a function name it. */
    fun walletViewModel(): WalletViewModelBase = listViewModel

    /**
     * Shows the wallet's ticket state ([items]: the state of its ticket items): progress while it
     * loads, the error of a failure, and the items it holds in the adapter prepareRecyclerView attached.
     */
    @Suppress("UNCHECKED_CAST")
    fun showTickets(items: Any?) {
        val state = items as ValueHolder<*>
        updateLoadingState(state)
        (state as? app.resource.Failure<*>)?.error?.let { return showError(it) }
        bindTickets(binding.recyclerView.adapter as TicketsAdapter, state.get() as List<WalletContract.TicketItem>? ?: return)
    }

    fun scrollToPositionOrDefer(
            count: Int,
            action: String,
            ticketId: String
    ) {
        // Acts at once only when a ticket view holder is bound at position 0 and the adapter's
        // item count equals count. Otherwise the request is kept in pendingScroll.
        val vh = binding.recyclerView.findViewHolderForAdapterPosition(0) as? TicketViewHolder

        when (
            val holder = vh?.takeIf {
                // Check if view holder is for the same number of items.
                count == binding.recyclerView.adapter?.itemCount
            }
        ) {
            null -> {
                // Schedule scroll and ticket update.
                pendingScroll = TicketsUpdateAction(this, action, ticketId, count)
            }

            else -> {
                // Cleared before the lifecycle check, so when the view is not resumed the action
                // is dropped rather than kept pending.
                pendingScroll = null

                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    binding.recyclerView.scrollToPosition(0)

                    holder.onTicketAction(action, ticketId)
                }
            }
        }
    }

    final override fun disablePagerInput() {
        ((parentFragment as? TicketsRefreshAction)
                ?: (activity as? TicketsRefreshAction))?.let {
            (it as WalletFragment).binding.viewPager.isUserInputEnabled = false
        }
    }

    final override fun enablePagerInput() {
        ((parentFragment as? TicketsRefreshAction)
                ?: (activity as? TicketsRefreshAction))?.let {
            (it as WalletFragment).binding.viewPager.isUserInputEnabled = true
        }
    }

    final override fun onDestroyView() {
        // Detached before super.onDestroyView so the listener and adapter owned by this fragment
        // don't stay attached to the destroyed view.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.adapter = null

        super.onDestroyView()
    }

    final override fun onResume() {
        // Report current position.
        reportFirstVisiblePosition()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listViewModel.smartcardEvents
                .observe(viewLifecycleOwner) {
                    // Pager swiping stays off while a smartcard event is active and comes back for
                    // any other value.
                    when (it.active) {
                        true -> disablePagerInput()
                        else -> enablePagerInput()
                    }
                }
    }

    fun dispatchTicketsUpdate(items: List<WalletContract.TicketItem>) {
        // Ticket updates are scheduled only in operator mode; every other mode returns without
        // scheduling.
        if (configViewModel.mode != AppMode.OPERATOR) {
            return
        }

        when {
            // When not resumed, the whole call runs again on resume, so the mode check and
            // createTicketsUpdate use the state at that time.
            viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                createTicketsUpdate(items)?.let {
                    scheduleUpdate(taskDispatcher, it, TicketListCallback(this, items, 0), 2)
                }
            }
            else -> {
                viewLifecycleOwner.lifecycle.doOnResume {
                    dispatchTicketsUpdate(items)
                }
            }
        }
    }

    final override fun refreshTickets() {
        listViewModel.refreshTickets()
    }

    fun showError(error: Throwable) {
        when (error) {
            is WalletContract.AddCardSelectedException -> {
                binding.run {
                    binding.messageView.text = getString(2132017788)
                    iconView.setImageResource(2131230964)
                    recyclerView.isVisible = false
                    messageView.isVisible = true
                    iconView.isVisible = true
                }
            }

            // Some other error.
            else -> {
                // Log the error at debug level together with its call site.
                val source = javaClass
                val level = LogLevel.DEBUG
                // The stack is only captured when debug logging is enabled.
                if (Logger.isEnabled(level)) {
                    val elements = Thread.currentThread().stackTrace
                    // Index 4 is used when the stack is deeper than 4 frames; otherwise the last
                    // frame is used, e.g. 3 frames gives elements[2]. With no frames, "n/a" and -1
                    // are logged.
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    // A throwable without a message is logged with the text "null".
                    val message = error.message ?: "null"
                    Logger.log(
                            LogMessage(
                                    message,
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    error,
                                    null,
                                    source,
                                    element?.methodName ?: "n/a",
                                    element?.lineNumber ?: -1
                            )
                    )
                }

                // Match error message and show reference to user.
                val tickets = errorMapper.mapError(error, true)

                binding.run {
                    messageView.text = getString(tickets.bodyRes)
                    iconView.setImageResource(tickets.iconRes)
                    recyclerView.isVisible = false
                    messageView.isVisible = true
                    iconView.isVisible = true
                }
            }
        }
    }

    fun updateLoadingState(state: ValueHolder<*>) {
        // Progress shows only for LoadingState; any other holder hides it.
        binding.refreshView.showProgress = state is LoadingState
    }

    /**
     * Hides the list as well, unlike every state set in bindTickets.
     */
    fun hideStatus() {
        binding.run {
            messageView.isVisible = false
            iconView.isVisible = false
            recyclerView.isVisible = false
        }
    }
}

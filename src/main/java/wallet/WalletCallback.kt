/*
 * Routes a single value into a ticket wallet view model, with the kind of routing fixed by the
 * mode given at construction. Modes 0 to 3 post or emit the value with only a cast or unwrap. Any
 * other mode expects a TicketListData. It splits that input's tickets into non-ITSO, matched ITSO
 * and excluded ITSO groups, turns each group into display items and posts them to three separate
 * states. That mode always ends by starting a background refresh of the security state. The
 * callback keeps no state of its own; everything it produces goes through the view model.
 */
package wallet

import co.zenbevo.android.lib.account_api.impl.AccountManagerImpl
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.security.impl.SecurityManagerImpl
import common.DateTimeUtils
import app.util2.ResourceStateUtil
import helpers.ModelFlags
import helpers.ViewModelHelpers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject
import java.util.Date
import java.util.Optional
import logger.LogEntry
import logger.Logger
import app.resource.ValueHolder
import app.tickets.SmartcardTicketMatcher
import app.tickets.util.PartitionedTicketList
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.BuyAgainState
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem

/**
 * Used as a plain (Any?) -> Unit function; mode selects the branch in invoke, and an argument of
 * the wrong type for that mode fails with a ClassCastException at the cast.
 */
class WalletCallback(val viewModel: TicketWalletViewModel,
                     val mode: Int) : (Any?) -> Unit {

    /**
     * Dispatches on mode on every call; nothing is cached between calls, so each TicketListData is
     * rebuilt into items from scratch.
     */
    override fun invoke(o1: Any?) {
        when (mode) {
            0 ->
                viewModel.ticketAddedState.postValue(o1 as DayOfWeekEntries?)
            // An empty Optional is posted as null; otherwise its content is posted.
            1 ->
                viewModel.errorState.postValue((o1 as Optional<*>).orElse(null))
            // The holder itself must be non-null, but the quick-buy item inside it may be null and
            // is posted as is.
            2 ->
                viewModel.addCardState.postValue((o1 as ValueHolder<*>?)!!.get() as BuyAgainItem?)
            // The cast to Subject<Any?> lets the holder be pushed into refreshSubject whatever
            // that subject's declared element type is.
            3 ->
                (viewModel.refreshSubject as Subject<Any?>).onNext(o1 as ValueHolder<*>?)
            else -> {
                // Any mode other than 0 to 3 lands here, including negative ones; the smart cast
                // makes o1 usable as TicketListData for the rest of the branch.
                o1 as TicketListData

                val ticketsState = o1.ticketsState
                val tickets = ticketsState.get()?.tickets
                val level = LogLevel.DEBUG
                // The stack trace and message are built only when DEBUG logging is on, so
                // capturing the trace costs nothing otherwise.
                if (Logger.isEnabled(level)) {
                    // Frame of the caller that is reported with the log entry
                    val stackTrace = Thread.currentThread().stackTrace
                    // Index 4 is used when the trace is long enough. A trace of 1 to 4 frames
                    // falls back to its last frame, for example size 3 gives index 2. An empty
                    // trace gives null, which is logged as method n/a and line -1.
                    val element = when {
                        stackTrace.isEmpty() -> null
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    // With no ticket list the count reads as "null", so the log still shows the
                    // load state name.
                    val message = "Found ${tickets?.size ?: "null"} tickets in ${ResourceStateUtil.stateName(ticketsState)} state"
                    Logger.log(
                        LogEntry(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            TicketWalletViewModel::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                // Without a ticket list none of the three item states is posted; the unchanged
                // input goes to ViewModelHelpers.dispatch instead, and the security refresh below
                // still runs.
                if (tickets == null) {
                    ViewModelHelpers.dispatch(viewModel) { o1 }
                }
                else {
                    // The partition receives the clock, ticketing type, smartcard number and
                    // smartcard manager, and exposes otherTickets, matchingTickets and
                    // excludedTickets, read below through their value properties.
                    val partitionedTicketList = PartitionedTicketList(
                        tickets,
                        viewModel.clock,
                        o1.ticketingType,
                        o1.smartcardNumber,
                        viewModel.smartcardManager
                    )

                    val expandedIds = o1.expandedTicketIds

                    val otherTickets = partitionedTicketList.otherTickets.value
                    val possiblyMatchedItsoTickets = partitionedTicketList.matchingTickets.value
                    val unmatchedItsoTickets = partitionedTicketList.excludedTickets.value
                    // Both ITSO lists together are searched when counting how many ITSO tickets
                    // share a bundle with non-ITSO tickets.
                    val allItsoTickets = possiblyMatchedItsoTickets + unmatchedItsoTickets
                    // groupBy keeps keys in order of first appearance, so the items follow the
                    // order of the first ticket of each bundle.
                    val otherTicketsList = otherTickets
                        .groupBy { it.bundleId }
                        .flatMap { (bundleId, bundleTickets) ->
                            when {
                                // Unbundled tickets each become their own item with no buy-again
                                // state and no matched product; the last argument is false only
                                // for tickets flagged synthetic.
                                bundleId == null -> {
                                    bundleTickets.map { ticket ->
                                        TicketItem.Single(
                                            ticket,
                                            DateTimeUtils.now(viewModel.clock),
                                            null,
                                            ticket.ticketId in expandedIds,
                                            null,
                                            !ModelFlags.hasFlag(ticket, "synthetic")
                                        )
                                    }
                                }

                                // A lone bundled ticket stays a single item unless ITSO tickets
                                // carry the same bundle ID. In that case it becomes a group that
                                // counts them too, for example one ticket plus two ITSO tickets
                                // gives a count of 3.
                                bundleTickets.size == 1 -> {
                                    val ticket = bundleTickets.first()
                                    val bundledItsoTickets = allItsoTickets.filter { it.bundleId == bundleId }

                                    if (bundledItsoTickets.isEmpty()) {
                                        TicketItem.Single(
                                            ticket,
                                            DateTimeUtils.now(viewModel.clock),
                                            null,
                                            ticket.ticketId in expandedIds,
                                            null,
                                            !ModelFlags.hasFlag(ticket, "synthetic")
                                        ).let(::listOf)
                                    }
                                    else {
                                        // checkNotNull cannot fail here because the null bundle ID
                                        // case is handled first.
                                        TicketItem.Group(
                                            bundleTickets,
                                            checkNotNull(bundleId),
                                            bundledItsoTickets.size + 1,
                                            DateTimeUtils.now(viewModel.clock),
                                            bundleTickets.first().ticketId in expandedIds,
                                            null,
                                            !ModelFlags.hasFlag(bundleTickets.first(), "synthetic")
                                        ).let(::listOf)
                                    }
                                }

                                else -> {
                                    // Bundles of two or more always become a group, even with no
                                    // ITSO tickets; for example three tickets and one ITSO ticket
                                    // give a count of 4. Expansion and the synthetic check use the
                                    // first ticket of the bundle.
                                    val bundledItsoTicketsCount = allItsoTickets.count { it.bundleId == bundleId }

                                    TicketItem.Group(
                                        bundleTickets,
                                        checkNotNull(bundleId),
                                        bundleTickets.size + bundledItsoTicketsCount,
                                        DateTimeUtils.now(viewModel.clock),
                                        bundleTickets.first().ticketId in expandedIds,
                                        null,
                                        !ModelFlags.hasFlag(bundleTickets.first(), "synthetic")
                                    ).let(::listOf)
                                }
                            }
                        }
                    // copyWithValue keeps the load state of the original ticket state while
                    // replacing its value with the built items; the two ITSO lists below follow
                    // the same pattern.
                    val syntheticOtherTicketsState = ResourceStateUtil.copyWithValue(
                        ticketsState,
                        otherTicketsList
                    )
                    val nonSyntheticOtherTicketsState = TicketWalletViewModel.validateSmartcardList(
                        syntheticOtherTicketsState,
                        o1
                    )
                    // The non-ITSO items go to smartcardState after passing through
                    // validateSmartcardList together with the input.
                    viewModel.smartcardState.postValue(nonSyntheticOtherTicketsState)

                    // Only tickets validated by Smartcard are checked against the synced ITSO
                    // products; all others get null as their matched product.
                    val possiblyMatchedItsoTicketsList = possiblyMatchedItsoTickets.map { ticket ->
                        val matchingItsoProduct = if (ticket.validationType == ValidationType.Smartcard) {
                            o1.syncedItsoProducts.let {
                                // The cast throws if the partition's smartcard manager is not a
                                // SmartcardTicketMatcher.
                                partitionedTicketList.smartcardManager.let { manager ->
                                    (manager as SmartcardTicketMatcher).matchesAnyProduct(ticket, it)
                                }
                            }
                        } else {
                            null
                        }

                        TicketItem.Single(
                            ticket,
                            DateTimeUtils.now(partitionedTicketList.clock),
                            null,
                            ticket.ticketId in expandedIds,
                            matchingItsoProduct,
                            !ModelFlags.hasFlag(ticket, "synthetic")
                        )
                    }.let { items ->
                        // Marker entry for ITSO tickets that are not listed individually
                        if (o1.additionalActiveItsoTickets > 0) {
                            // The marker is prepended so it shows before the individual tickets; a
                            // count of zero or less adds nothing.
                            listOf<TicketItem>(
                                TicketItem.AdditionalItsoTickets(
                                    o1.additionalActiveItsoTickets,
                                    DateTimeUtils.now(partitionedTicketList.clock)
                                )
                            ) + items
                        } else {
                            items
                        }
                    }

                    val nonSyntheticPossiblyMatchedItsoTickets = ResourceStateUtil.copyWithValue(
                        ticketsState,
                        possiblyMatchedItsoTicketsList
                    ).let { TicketWalletViewModel.validateSmartcardList(it, o1) }
                    // Matched ITSO items are posted to walletState.
                    viewModel.walletState.postValue(nonSyntheticPossiblyMatchedItsoTickets)

                    // Excluded ITSO tickets are the only items given a buy-again state, and that
                    // state is decided from the loaded product list.
                    val unmatchedItsoTicketsList = unmatchedItsoTickets.map { ticket ->

                        val buyAgainState = if (o1.productsState.get() != null) {
                            val productsAvailable = o1.productsState.get()
                            val bundledProductId = ticket.productId
                            val bundledProductVariantId = ticket.productVariantId

                            when {
                                // A ticket missing either its product ID or its variant ID never
                                // offers buy-again, whatever the product list holds.
                                bundledProductId == null -> {
                                    BuyAgainState.Hidden
                                }

                                bundledProductVariantId == null -> {
                                    BuyAgainState.Hidden
                                }

                                else -> {
                                    // Product IDs and variant IDs are collected into two separate
                                    // flat lists, and membership is tested in each list on its
                                    // own.
                                    val productsAvailableIds = productsAvailable?.products?.map { it.productId }
                                    val productsAvailableVariantIds = productsAvailable?.products?.
                                        flatMap { it.variants.map { variant -> variant.productVariantId } }

                                    when {

                                        // The list could not be loaded; disable the button
                                        productsAvailableIds == null || productsAvailableVariantIds == null -> {
                                            BuyAgainState.Disabled(notAvailable = false)
                                        }

                                        // The product is active in the product list; enable the button
                                        bundledProductId in productsAvailableIds && bundledProductVariantId in productsAvailableVariantIds -> {
                                            // checkNotNull throws if findProduct returns null for
                                            // the ticket's product ID.
                                            BuyAgainState.Enabled(
                                                checkNotNull(o1.productsState.get()?.findProduct(checkNotNull(ticket.productId))),
                                                bundledProductVariantId
                                            )
                                        }

                                        // The product is no longer active in the product list; disable the button and refresh the list
                                        else -> {
                                            BuyAgainState.Disabled(notAvailable = true)
                                        }
                                    }
                                }
                            }
                        } else {
                            // If products are not loaded, the button is disabled but not marked as
                            // unavailable, the same result as a list without products.
                            BuyAgainState.Disabled(notAvailable = false)
                        }

                        TicketItem.Single(
                            ticket,
                            DateTimeUtils.now(viewModel.clock),
                            buyAgainState,
                            ticket.ticketId in expandedIds,
                            null,
                            !ModelFlags.hasFlag(ticket, "synthetic")
                        )
                    }.let { items ->
                        if (o1.additionalExpiredItsoTickets > 0) {
                            // Expired ITSO tickets that are not listed individually get the same
                            // prepended marker, counted by additionalExpiredItsoTickets.
                            listOf<TicketItem>(
                                TicketItem.AdditionalItsoTickets(
                                    o1.additionalExpiredItsoTickets,
                                    DateTimeUtils.now(partitionedTicketList.clock)
                                )
                            ) + items
                        } else {
                            items
                        }
                    }

                    val normalTicketsState = ResourceStateUtil.copyWithValue(
                        ticketsState,
                        unmatchedItsoTicketsList
                    ).let { TicketWalletViewModel.validateSmartcardList(it, o1) }
                    // Excluded ITSO items are posted to pendingTicketsState.
                    viewModel.pendingTicketsState.postValue(normalTicketsState)
                }

                // Runs after either branch. It takes the first user change, fetches that account's
                // security state and stores it, all on the IO scheduler. Errors are dropped by the
                // empty handler, and the subscription is added to the view model's
                // compositeDisposable, so disposing that container cancels it. Both casts throw if
                // the view model's providers are other implementations.
                val securityManager = viewModel.securityProvider as SecurityManagerImpl
                (securityManager.accountManager as AccountManagerImpl).observeUserChanges()
                    .firstOrError()
                    .flatMap { account -> securityManager.fetchSecurityState(account) }
                    .doOnSuccess { state -> securityManager.storeSecurityState(state) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeBy(onError = { })
                    .addTo(viewModel.compositeDisposable)
            }
        }
    }
}

/*
 * Bundles many unrelated two-argument callbacks into one BinaryFunction. The integer case index
 * picks the branch, and the captured value supplies that branch's receiver, such as a fragment,
 * activity, view model, service, context, config holder or flow collector. Branches either derive
 * a value from the two inputs or perform a UI side effect and return Unit. Every input and the
 * captured value are cast without checks, so the caller must pair each case index with matching
 * types or a ClassCastException follows. The file-level suppressions and opt-in let case 1 read
 * coroutine internals such as the collector's context and a job's parent handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.callbacks

import analytics.EventParams
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import co.zenbevo.android.lib.dialog_manager.DefaultDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.LifecycleUtils
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductTagModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import coroutines.ContextJob
import kotlinx.coroutines.Job.Key
import kotlinx.coroutines.ChildHandle
import diagnostics.StackTraces
import extensions.BundleUtils
import extensions.CardNumbers
import extensions.ResourceErrors
import featureconfig.FeatureConfig
import formatting.SmartcardNumbers
import functions.BinaryFunction
import handlers.BundleResultHandler
import helpers.ContextServices
import helpers.RouteColors
import helpers.RouteLists
import helpers.Tooltips
import holder.ConfigHolder
import insets.WindowInsetsHolder
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import logging.LogEntry
import logging.Logger
import moduleconfig.ModuleConfig
import originlayout.TooltipLayoutListener
import productfilters.SelectableTag
import provider.ConfigProvider
import reservation.DataCollectionViewModel
import resource.Loading
import resource.Resource
import scopes.ScopedCoroutine
import stopdetails.StopRoutesViewModel
import app.tickets.util.PartitionedTicketList
import tickets.TicketNotificationService
import tracking.AnalyticsTracker
import travel.nornerio.app.activities.main.search.SearchFragment
import travel.nornerio.app.activities.main.tickets.TicketsFragment
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.nornerio.app.activities.reserve.ReserveActivity
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.nornerio.app.activities.pelmetor.PelmeTorPresenter
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import walletactions.WalletTooltipAction

/**
 * Holds no state beyond its two constructor values. Indexes 0 to 16 select named branches, and any
 * other value falls to the default branch, which returns a FeatureConfig.
 */
class SwitchCallback(
    val caseIndex: Int,
    val captured: Any?
) : BinaryFunction<Any?, Any?, Any?> {

    /**
     * Branches 9, 11, 13 and 16 ignore v0, while 3, 10, 15 and the default ignore both arguments
     * and read only the captured value.
     */
    override fun invoke(v0 : Any?, v1: Any?): Any? {
        val unit = Unit
        val captured = captured
        return when (caseIndex) {
            0 -> {
                // Case 0 turns a travel token resource plus a refresh flag into screen state.
                // Loading is true only for a Loading instance, and absent data yields an empty
                // token list rather than null.
                val state = v0 as Resource
                val isRefreshing = v1 as Boolean
                val isLoading = state is Loading
                val tokenModels = (state.data as TravelTokenListModel?)?.tokens
                val tokens = if (tokenModels != null) {
                    tokenModels.mapNotNull { model ->
                        // A smartcard token or a contactless card
                        when (model.type.ordinal) {
                            // Token types are matched by ordinal, so any type other than smartcard
                            // or contactless maps to null and is dropped by mapNotNull. A
                            // smartcard without card details falls back to the model description
                            // as label and to an empty formatted number.
                            TravelTokenType.Smartcard.ordinal -> {
                                val card = model.smartcard
                                val number = card?.number
                                TravelToken.Smartcard(
                                    model.id,
                                    model.name,
                                    card?.label ?: model.description,
                                    if (number != null) SmartcardNumbers.format(number) else "",
                                    model.icon.url,
                                    card?.id
                                )
                            }
                            // Shows the scheme, or the enum name of the token type when the scheme
                            // is null.
                            TravelTokenType.Contactless.ordinal -> TravelToken.Contactless(
                                model.id,
                                model.name,
                                model.scheme ?: model.type.name,
                                model.description,
                                model.icon.url
                            )
                            else -> null
                        }
                    }
                } else {
                    emptyList()
                }
                // The error is kept in the returned state whether or not it is logged. The stack
                // trace is built only when DEBUG logging is enabled.
                val exception = ResourceErrors.errorOf(state)
                if (exception != null) {
                    val level = LogLevel.DEBUG
                    if (Logger.isEnabled(level)) {
                        val stackTrace = StackTraces.current("stackTrace")
                        // Picks the frame at index 4 when the trace has more than 4 frames, and
                        // otherwise the last frame. For example, a 3-frame trace gives index 2 and
                        // a 10-frame trace gives index 4. An empty trace logs "n/a" with line -1.
                        val caller = if (stackTrace.isEmpty()) {
                            null
                        } else if (stackTrace.size <= 4) {
                            stackTrace[stackTrace.size - 1]
                        } else {
                            stackTrace[4]
                        }
                        Logger.log(
                            LogEntry(
                                "Travel tokens error",
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                exception,
                                null,
                                PelmeTorPresenter::class.java,
                                caller?.methodName ?: "n/a",
                                caller?.lineNumber ?: -1
                            )
                        )
                    }
                }
                PelmeTorState(isLoading, isRefreshing, tokens, exception)
            }
            1 -> {
                // Case 1 is one fold step over the emitting coroutine context. The accumulator
                // counts elements that match the collector's context, and Int.MIN_VALUE marks a
                // non-Job element that is not the same instance as the collector's.
                val index = v0 as Int
                val element = v1 as CoroutineContext.Element
                val key = element.key
                val collectorJob = (captured as SafeCollector<*>).collectContext[key]
                when {
                    key !== Key -> if (element !== collectorJob) Int.MIN_VALUE else index + 1
                    else -> {
                        // For the Job element, the emitter's job is walked upward past scoped
                        // coroutines to find the job that must be the collector's own.
                        val jobToCheck = collectorJob as ContextJob?
                        val expectedJob = element as ContextJob?
                        var nextJob: ContextJob? = expectedJob
                        var job: ContextJob? = null
                        // Walk up through scoped coroutines until the collector's job or a non-scoped job is reached
                        while (nextJob != null) {
                            if (nextJob === jobToCheck || nextJob !is ScopedCoroutine) {
                                job = nextJob
                                break
                            }
                            // Moves to the parent through the internal child handle; a null handle
                            // ends the walk with job left null.
                            val parent = (nextJob as kotlinx.coroutines.JobSupport).parentHandle as ChildHandle?
                            nextJob = parent?.parent
                        }
                        when {
                            // Reaching a different job means the value came from another
                            // coroutine. The flow contract forbids this, so the step throws
                            // instead of returning a count.
                            job !== jobToCheck -> throw IllegalStateException(
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $job" +
                                    ", expected child of $jobToCheck.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString()
                            )
                            // A matching non-null job adds one to the count; when both jobs are
                            // null the count stays unchanged.
                            jobToCheck != null -> index + 1
                            else -> index
                        }
                    }
                }
            }
            2 -> {
                // Case 2 groups tickets for the tab counters using the service's clock and
                // smartcard manager, treating absent data as no tickets.
                val state = v0 as Resource
                val ticketingType: TicketingType = v1 as TicketingType
                val ticketsViewModel = captured as TicketNotificationService
                val tickets = (state.data as TicketListModel?)?.tickets ?: emptyList()
                val ticketsTabCounterItems = PartitionedTicketList(tickets, ticketsViewModel.clock, ticketingType, null, ticketsViewModel.smartcardManager)
                ticketsTabCounterItems
            }
            // Case 3 returns the captured provider unchanged.
            3 -> {
                val configProvider = captured as ConfigProvider

                configProvider
            }
            4 -> {
                // Case 4 filters products by selected tags and rebuilds the tag chips. Selected
                // names missing from the current tags are ignored. For example, tags [a, b] with
                // selection [a, x] keep only products tagged a and mark only chip a. If every
                // selected name is unknown, no tag is required and all products pass.
                val state = v0 as Pair<*, *>
                val selectedTags = v1 as List<String>

                val tags = state.second as Iterable<ProductTagModel>
                val tagNames = tags.map(ProductTagModel::name)
                val selectedTagNames = selectedTags.filter(tagNames::contains)

                val products = if (selectedTags.isNotEmpty()) {
                    (state.first as Iterable<ProductModel>).filter { product ->
                        selectedTagNames.all { tag ->
                            product.tags?.map { it.name }?.contains(tag) == true
                        }
                    }
                } else {
                    // With no selection, the product list passes through as it is.
                    state.first as List<*>
                }
                Pair(products, tags.map { tag ->
                    SelectableTag(tag.name, selectedTagNames.contains(tag.name))
                })
            }
            5 -> {
                // Case 5 anchors a tooltip to the search text field in the fragment's binding, so
                // the view must exist when this runs.
                val title = v0 as String
                val message = v1 as String
                val fragment = captured as SearchFragment

                val view = fragment.binding
                Tooltips.show(view.searchView.editTextSearch, fragment.requireActivity(), title, message, null, null, 120)

                unit
            }
            6 -> {
                val header = v0 as String
                val message = v1 as String
                // Case 6 shows a one-button info dialog under a fixed tag. The dialog manager is
                // cast to DefaultDialogManager, so any other implementation throws.
                val activity = captured as ReserveActivity

                (activity.dialogManager as DefaultDialogManager).show(
                    DialogKind.Generic(
                        "dialog:reservation_window_info",
                        header,
                        message,
                        DialogAction(
                            DialogResponse.Button1,
                            activity.getString(2132018533)
                        ),
                        null,
                        null,
                        8388611,
                        false,
                        false
                    )
                )

                unit
            }
            7 -> {
                val header = v0 as String
                val message = v1 as String
                val fragment = captured as TicketsFragment

                // Metrics are null when the fragment has no context, and then no tooltip is shown.
                // requireContext is called only after this check has passed.
                val metrics = fragment.context?.resources?.displayMetrics

                metrics?.let {
                    val itemHeightPx = fragment.requireContext().resources.getDimensionPixelSize(2131166201)
                    val itemWidthPx = fragment.requireContext().resources.getDimensionPixelSize(2131166222)
                    // Places the target in the top-right corner of the screen. For example, a 1080
                    // px wide display with a 200 px item width and a 150 px item height gives
                    // Rect(880, 0, 1080, 150).
                    val rect = Rect(
                        it.widthPixels - itemWidthPx,
                        0,
                        it.widthPixels,
                        itemHeightPx
                    )

                    Tooltips.showAt(
                        rect,
                        fragment.requireContext(),
                        header,
                        message,
                        itemWidthPx,
                        null,
                        null,
                        48
                    )
                }

                unit
            }
            8 -> {
                val header = v0 as String
                val message = v1 as String
                val fragment = captured as WalletFragment

                val tabLayout = fragment.binding.tabLayout

                // The tooltip is prepared before the first tab is looked up; a missing tab or tab
                // view shows nothing.
                fragment.prepareTooltip()
                val ticketsTab = tabLayout.getTabAt(0)
                ticketsTab?.view?.let {
                    Tooltips.show(it, null, header, message, WalletTooltipAction(fragment, 0), null, 105)
                }

                unit
            }
            9 -> {
                val bundle = v1 as Bundle
                val collectionFragment = captured as DataCollectionFragment

                // The class loader is set before reading, so the bundle can unparcel
                // DatePickerMode. A missing result is ignored, and nothing is pushed to the view
                // model.
                bundle.classLoader = DatePickerMode::class.java.classLoader
                val selectedDates = BundleUtils.getParcelable(
                    bundle,
                    "PICKER_RESULT_KEY",
                    DatePickerMode::class.java
                ) as DatePickerMode?
                if (selectedDates != null) {
                    val reserveViewModel = collectionFragment.viewModel as DataCollectionViewModel
                    reserveViewModel.datePickerModes.onNext(selectedDates);
                }
                unit;
            }
            10 -> {
                // Case 10 and the default both read the captured holder but cast its config to
                // different types, so each index needs a holder of the matching kind.
                val configHolder = captured as ConfigHolder

                configHolder.config as ModuleConfig
            }
            11 -> {
                val windowInsets = v1 as WindowInsetsHolder
                val lanveNoMapFragment = captured as LanveNoMapFragment

                val guideline = lanveNoMapFragment.binding

                val topGuideline = windowInsets.getInsets(1).top
                // The top guideline begins at a dimension plus the inset's top edge. For example,
                // 56 px plus a 63 px inset gives 111 px.
                guideline.guidelineTop.setGuidelineBegin(lanveNoMapFragment.resources.getDimensionPixelSize(2131166206) + topGuideline)
                // Returns the insets holder unchanged after the guideline is adjusted.
                windowInsets;
            }
            12 -> {
                val text = v0 as String
                val cursorPosition = v1 as String
                val selectOriginFragment = captured as SelectOriginFragment

                // The listener defers the tooltip until the input layout is laid out, passing both
                // strings through unchanged.
                selectOriginFragment.binding.inputLayout.addOnLayoutChangeListener(
                    TooltipLayoutListener(selectOriginFragment, text, cursorPosition)
                )

                unit;
            }
            13 -> {
                val data = v1 as Bundle
                val fragment = captured as JourneyTimePickerDialogFragment

                // The bundle result is handled only once the view lifecycle is active, but the
                // analytics event below is logged immediately on every call.
                LifecycleUtils.runWhenActive(fragment.viewLifecycleOwner.lifecycle, BundleResultHandler(data, 21, fragment))

                val bundle = EventParams("date_picker", 9)
                (fragment.analyticsService as AnalyticsTracker).logEvent("jp_date_changed", bundle)

                unit
            }
            14 -> {
                val pairListStopsAndRoutes = v0 as Pair<*, *>
                val excludedRouteIds = v1 as List<*>
                val lanveNoOptionsModel = captured as StopRoutesViewModel

                // Case 14 builds selectable routes for a stop, removing excluded ids before
                // RouteLists.prepare. A null stop or null route list yields null routes, and the
                // selected flag is null when the id list is null.
                val stop = pairListStopsAndRoutes.first as TransitStopModel?
                val routeIds = pairListStopsAndRoutes.second

                val routes = stop?.routes?.let {
                    RouteLists.prepare(it.filter { route -> route.id !in excludedRouteIds })
                }?.map { routeModel ->
                    val context = lanveNoOptionsModel.context
                    SelectableTransitRoute(
                        routeModel.id,
                        routeModel.name,
                        RouteColors.backgroundColor(context, routeModel.color, true),
                        RouteColors.textColor(context, routeModel.textColor, routeModel.color),
                        routeModel.label,
                        stop.id,
                        (routeIds as List<*>?)?.contains(routeModel.id)
                    )
                }
                // Pairs the built routes with the route ids as they came in.
                Pair(routes, routeIds)
            }
            15 -> {
                val context = captured as Context

                // Case 15 creates services from the captured context on every call.
                ContextServices.create(context)
            }
            16 -> {
                val data = v1 as Bundle
                val fragment = captured as TransitTimePickerDialogFragment

                // Case 16 defers the picked time until the view lifecycle is active, as case 13
                // does, but logs no analytics event.
                LifecycleUtils.runWhenActive(fragment.viewLifecycleOwner.lifecycle, BundleResultHandler(data, 26, fragment))

                unit
            }
            else -> {
                // Any unlisted case index lands here and expects a ConfigHolder whose config is a
                // FeatureConfig.
                val configHolder = captured as ConfigHolder

                configHolder.config as FeatureConfig
            }
        }
    }
}

/*
 * Shows a transit stop as the content of a bottom panel: a header with name, distance, saved
 * state, custom links, routes and a schedule time button, an arrivals status line, and an optional
 * child fragment. onViewCreated registers dialog button handlers, hands the two adapters to the
 * header, subscribes header and adapter click streams into compositeDisposable, and then binds the
 * view model's LiveData to the render methods. The render methods rebuild the header from each
 * emission, and panel state changes update viewModel.isPanelOpen and log analytics events. Handler
 * objects built with this read and write the fragment's mutable fields, such as watchItem,
 * stopSelection and arrivalAfterCutoff. The adapters are detached from the header in
 * onDestroyView.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel

import activityevents.ActivityEvents
import adapters.CustomLinksListAdapter
import adapters.RoutesListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import arrivals.ArrivalFormatter
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import config.ConfigProvider
import com.jakewharton.rxbinding4.view.clicks
import extensions.nowLocal
import extensions.nowZoned
import factories.FormatterFactory
import headers.HeaderCloseHandler
import helpers.launchRequest
import helpers.setupForLauncher
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import mappers.ClickMapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import params.EventParams
import requests.LoadRequest
import requests.RequestScope
import routes.RouteRequestMapper
import sources.RequestSource
import stoplinks.StopLinksCallback
import stops.FavouriteClickFilter
import stops.StopSelection
import stops.StopSelectionHost
import tracking.AnalyticsTracker
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentInfoPanelBinding
import travel.ticketless.app.ui.panel.BottomPanelFragment

/**
 * All collaborators come in through the constructor. The two adapters are later cast to
 * CustomLinksListAdapter, RoutesListAdapter and RecyclerView.Adapter, so instances of any other
 * type fail with ClassCastException in onViewCreated.
 */
class InfoPanelContentFragment(
    val customLinksAdapter: CustomLinksAdapter,
    val routesAdapter: RoutesAdapter,
    val transitStopRepository: TransitStopRepository,
    val configProvider: ConfigProvider,
    val activityEvents: ActivityEvents,
    val scope: RequestScope,
    val clock: Clock,
    val arrivalFormatter: ArrivalFormatter,
    val analyticsTracker: AnalyticsTracker,
) : BottomPanelFragment.Content(R.layout.fragment_info_panel), StopSelectionHost {

    /**
     * Koin scopes this view model to the activity, so it outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    val viewModel: InfoPanelViewModel by activityViewModel()

    /**
     * Read only from view callbacks and from observers and subscriptions set up in onViewCreated.
     */
    val binding by viewBinding(FragmentInfoPanelBinding::bind)

    /**
     * Both formatters are built on first use, when showPanelHeader formats a future schedule time.
     */
    val timeFormatter = lazy<DateTimeFormatter>(FormatterFactory(28))
    val dateTimeFormatter = lazy<DateTimeFormatter>(InfoPanelFragmentAction(this, 1))

    var panelState: InfoPanelState? = null

    var stopSelection: StopSelection? = null

    /**
     * The stop watch waiting on the already-watching dialog (DispatchAdapter 5); its positive
     * button sends it on, either button clears it.
     */
    var watchStopEvent: app.infopanel.WatchStopEvent? = null

    /**
     * The arrival watch waiting on the already-watching dialog (DispatchAdapter 8). Setting it also
     * sets [stopSelection], which the dialog's buttons read and clear.
     */
    var watchItem: app.arrivals.panel.WatchItem? = null
        set(value) {
            field = value
            // A null watch item clears stopSelection too. Null arrivalId and routeName become
            // empty strings in the selection.
            stopSelection = value?.let {
                StopSelection(it.stopId, it.arrivalId.orEmpty(), it.routeName.orEmpty(), it.isGrouped, it.isDeparture, it.transitIconResource)
            }
        }

    var firstLaunch = false

    /** Emits once the panel's view is laid out; pending panel content waits on it (MultiTypeCallback kind 2). */
    val layoutTracker = app.panel.LayoutTracker(this)

    /**
     * True when no future time is chosen or when the chosen time falls within the live look-ahead
     * window. showPanelHeader recomputes it on each header emission.
     */
    var arrivalAfterCutoff = true

    /**
     * Read from the provider on every access. Throttle windows are captured once, when the click
     * subscriptions are built in onViewCreated.
     */
    val config get() = configProvider.config

    /**
     * The half-expanded panel takes two thirds of the parent's height.
     */
    override fun halfExpandedRatio(parent: View): Float = 2.0f / 3

    override fun onPanelStateChanged(state: BottomPanelFragment.State) {
        // When the panel options ask to skip state changes, neither the open flag nor analytics
        // are touched.
        if (panelOptions().skipStateChanges) {
            return
        }
        // Panel states are matched by their ordinal
        when (state.ordinal) {
            // Ordinals 0, 1 and 5 count as closed and 2 to 4 as open. Any other ordinal throws.
            0, 1 -> viewModel.isPanelOpen = false
            2, 3, 4 -> viewModel.isPanelOpen = true
            5 -> viewModel.isPanelOpen = false
            else -> throw NoWhenBranchMatchedException()
        }
        when (state.ordinal) {
            // Ordinals 0 and 5 log the same event name with different parameters, and ordinal 4
            // logs the close. Ordinals 1 to 3 log nothing.
            0 -> analyticsTracker.logEvent("transit_panel_expanded", EventParams(4))
            4 -> analyticsTracker.logEvent("transit_panel_closed")
            5 -> analyticsTracker.logEvent("transit_panel_expanded", EventParams(3))
        }
    }

    /**
     * The Button1 and Cancel responses reach the handlers registered for this id in onViewCreated.
     * That registration must exist, or the buttons do nothing here.
     */
    fun showAlreadyWatchingDialog() {
        dialogManager.show(
            DialogKind.Error(
                id = DIALOG_ALREADY_WATCHING,
                title = getString(2132017980),
                positiveButton = DialogAction(DialogResponse.Button1, getString(2132017368)),
                negativeButton = DialogAction(DialogResponse.Cancel, getString(R.string.cancel)),
                false,
            )
        )
    }

    fun startAutoCollapseTimer() {
        // requireActivity throws if the fragment is not attached. The check's result goes to
        // handler kind 6, and the subscription is disposed with compositeDisposable.
        val activity = requireActivity()
        compositeDisposable.add(
            activityEvents.canShowInterstitial(activity)
                .subscribeBy(onSuccess = InfoPanelEventHandler(this, 6))
        )
    }

    fun bindStopLinks(animate: Boolean) {
        // With no bottom panel nothing is loaded. The animate flag is passed to both the loading
        // and the idle callbacks.
        if (bottomPanel != null) {
            scope.launchRequest(
                LoadRequest(
                    RequestSource(11),
                    onLoading = StopLinksCallback(animate, 4),
                    onIdle = StopLinksCallback(animate, 5),
                ),
                onResult = InfoPanelResultHandler(this, 0),
            )
        }
    }

    fun showNotificationsDisabledDialog() {
        // The positive button maps to handler kind 5, registered in onViewCreated.
        dialogManager.show(
            DialogKind.Error(
                id = DIALOG_NOTIFICATIONS_DISABLED,
                title = getString(R.string.transitInfoPanel_notification_permission_notice),
                positiveButton = DialogAction(DialogResponse.Button1, getString(R.string.settings)),
                negativeButton = DialogAction(DialogResponse.Cancel, getString(R.string.cancel)),
                false,
            )
        )
    }

    fun showTransitRoutes2(stops: List<*>?) {
        // The request reads config at call time. arrivalsFetched forwards the arrivals rows here,
        // and the result goes to result handler kind 1.
        scope.launchRequest(
            LoadRequest(RequestSource(12), RouteRequestMapper(config, 2, stops)),
            onResult = InfoPanelResultHandler(this, 1),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters outlive the view, as constructor fields, so they are detached here and
        // attached again when the view is recreated.
        binding.panelHeader.setCustomLinksAdapter(null)
        binding.panelHeader.setRoutesAdapter(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The registration is tied to the view lifecycle. Only the listed responses have handlers,
        // so for example Cancel on the not-authorised dialog triggers nothing here.
        dialogManager.register(
            viewLifecycleOwner,
            mapOf(
                DIALOG_USER_NOT_AUTHORISED to mapOf(DialogResponse.Button1 to InfoPanelFragmentAction(this, 2)),
                DIALOG_ALREADY_WATCHING to mapOf(
                    DialogResponse.Button1 to InfoPanelFragmentAction(this, 3),
                    DialogResponse.Cancel to InfoPanelFragmentAction(this, 4),
                ),
                DIALOG_NOTIFICATIONS_DISABLED to mapOf(DialogResponse.Button1 to InfoPanelFragmentAction(this, 5)),
            )
        )
        binding.panelHeader.setCustomLinksAdapter(customLinksAdapter as RecyclerView.Adapter<*>)
        binding.panelHeader.setRoutesAdapter(routesAdapter as RecyclerView.Adapter<*>)
        val header = binding.panelHeader
        val headerViews = header.headerBinding
        // throttleFirst passes a click and then drops clicks for the timeout. With 500 ms, clicks
        // at 0, 200 and 600 ms deliver 0 and 600.
        compositeDisposable.add(
            headerViews.buttonGrouping.clicks()
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = InfoPanelEventHandler(this, 7))
        )
        compositeDisposable.add(
            headerViews.buttonFavourite.clicks()
                .filter(FavouriteClickFilter(2, header))
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = InfoPanelEventHandler(this, 8))
        )
        compositeDisposable.add(
            headerViews.buttonCustomLinksExpand.clicks()
                .map(ClickMapper(15, header))
                .subscribeBy(onNext = InfoPanelEventHandler(this, 0))
        )
        compositeDisposable.add(
            headerViews.routesCollection.itemClicks()
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = InfoPanelEventHandler(this, 1))
        )
        compositeDisposable.add(
            headerViews.buttonDirections.clicks()
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = InfoPanelEventHandler(this, 2))
        )
        compositeDisposable.add(
            headerViews.buttonTime.clicks()
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = InfoPanelEventHandler(this, 3))
        )
        compositeDisposable.add(
            headerViews.buttonTransitHeaderClose.clicks()
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .subscribeBy(onNext = HeaderCloseHandler(this, 27, header))
        )
        compositeDisposable.add(
            (customLinksAdapter as CustomLinksListAdapter).clicks
                .throttleFirst(config.throttleTimeoutMs, TimeUnit.MILLISECONDS)
                .switchMapSingle(ClickMapper<Single<Any>>(2, this))
                .subscribeBy(onNext = InfoPanelEventHandler(this, 4))
        )
        compositeDisposable.add(
            (routesAdapter as RoutesListAdapter).clicks
                .subscribeBy(onNext = InfoPanelEventHandler(this, 5))
        )
        // Observers are bound last, so the first header emission finds the adapters and click
        // wiring in place.
        bindVMObservers()
    }

    private fun bindVMObservers() = with(viewModel) {
        // Every observer uses viewLifecycleOwner, so none outlive the view.
        bindLifecycle(viewLifecycleOwner)
        observeTitle().observe(viewLifecycleOwner, ::showPanelHeader)
        arrivalsSource.observeTitle().observe(viewLifecycleOwner, ::handleTransitStopMode)
        arrivalsSource.observeLoading().observe(viewLifecycleOwner, ::showTransitRoutes)
        arrivalsSource.observeStops().observe(viewLifecycleOwner, ::handleNextArrivalTime)
    }

    private fun showPanelHeader(data: InfoPanelContract.PanelHeaderData?) {
        if (data != null) {
            val header = binding.panelHeader
            header.visibility = if (data.isVisible) View.VISIBLE else View.GONE

            header.setStopIcon(data.stopIcon)
            header.setStopName(data.stopName)
            header.setStopDistance(data.stopDistance)
            header.setStopDistanceContentDescription(data.stopDistanceContentDescription)

            header.setDirectionsButtonVisible(data.isDirectionsButtonVisible)
            header.setStopSaved(data.isStopSaved)
            header.setExpandCustomLinksButtonVisible(data.customLinks.isNotEmpty())

            val stopPrimaryCode = data.stopPrimaryCode
            val isCustomLinksExpanded = data.isCustomLinksExpanded && data.customLinks.isNotEmpty()
            // The stop's primary code is stored as the links list's tag for code that reads the
            // view.
            header.headerBinding.recyclerCustomLinks.tag = stopPrimaryCode
            if (isCustomLinksExpanded) {
                header.expandCustomLinks(false)
            } else {
                header.collapseCustomLinks(false)
            }
            (customLinksAdapter as CustomLinksListAdapter).submitList(data.customLinks)

            header.setFutureScheduleButtonVisible(data.isFutureScheduleButtonVisible)
            val futurePickupTime = data.futureTime
            header.setFutureScheduleButtonText(
                if (futurePickupTime == null) {
                    getString(R.string.info_panel_today_label)
                } else if (futurePickupTime > nowLocal(clock).plusDays(1).truncatedTo(ChronoUnit.DAYS)) {
                    getString(
                        2132018563,
                        futurePickupTime.format(dateTimeFormatter.value),
                        futurePickupTime.format(timeFormatter.value),
                    )
                } else {
                    futurePickupTime.format(timeFormatter.value)
                }
            )
            // Mirrors the button text, prefixed with the schedule label and a comma, so screen
            // readers hear the same choice.
            header.setFutureScheduleButtonContentDescription(buildString {
                append(getString(R.string.schedule)).append(", ")
                if (futurePickupTime == null) {
                    append(getString(R.string.info_panel_today_label))
                }
                else if (futurePickupTime > nowLocal(clock).plusDays(1).truncatedTo(ChronoUnit.DAYS)) {
                    append(
                        getString(
                            R.string.info_panel_future_date_time_format,
                            futurePickupTime.format(dateTimeFormatter.value),
                            futurePickupTime.format(timeFormatter.value),
                        )
                    )
                }
                else {
                    append(futurePickupTime.format(timeFormatter.value))
                }
            })
            if (futurePickupTime != null) {
                // The local pick time is placed in the operator's zone before it is compared with
                // the zoned now. With a look-ahead of 60 minutes and now at 10:00, 10:30 gives
                // true and 12:00 gives false.
                val configurableWaitTime = futurePickupTime.atZone(config.operatorZone)
                val currentTime = nowZoned(clock)
                arrivalAfterCutoff = !(configurableWaitTime > currentTime.plusMinutes(config.scheduleExplorerRtiLookAheadMins))
            }
            else {
                arrivalAfterCutoff = true
            }
            val content = data.content
            if (content != null) {
                // A child of the same class as the new content is left in place, so repeated
                // emissions do not recreate it. A child of another class is replaced in
                // content_tag under CONTENT_TAG.
                val oldFragment = childFragmentManager.fragments.firstOrNull { fragment -> fragment.javaClass == content.javaClass }
                if (oldFragment == null) {
                    // With allowStateLoss false, the commit throws if it runs after the fragment's
                    // state has been saved.
                    childFragmentManager.commit(allowStateLoss = false) {
                        replace(R.id.content_tag, content.setupForLauncher(), null, CONTENT_TAG)
                    }
                }
            }
            else {
                // With no content, the child found under CONTENT_TAG is removed. Nothing happens
                // when there is none.
                val isContentOpened = childFragmentManager.findFragmentByTag(CONTENT_TAG)
                if (isContentOpened != null) {
                    childFragmentManager.commit(allowStateLoss = false) {
                        remove(isContentOpened)
                    }
                }
            }
            // The divider shows only while the header is visible and has content below it.
            binding.divider.visibility = if (data.content == null || !data.isVisible) View.GONE else View.VISIBLE
        }
        else {
            // Null header data clears only the stop name. All other header state stays as it was.
            binding.panelHeader.setStopName(null)
        }
    }

    private fun handleTransitStopMode(mode: InfoPanelContract.TransitPanelMode?) {
        val header = binding.panelHeader
        // A null mode falls into the else branch and leaves the header unchanged.
        when (mode) {
            is InfoPanelContract.TransitPanelMode.Connecting -> {
                header.setArrivalsHeaderVisible(true)
                header.setToggleButtonText(getString(R.string.connecting))
                header.setArrivalsHeader(getString(2132018418))
            }
            is InfoPanelContract.TransitPanelMode.Connected -> {
                header.setArrivalsHeaderVisible(true)
                header.setToggleButtonText(getString(R.string.live_connected))
                header.setArrivalsHeader(getString(R.string.transitInfoPanel_times_title))
            }
            is InfoPanelContract.TransitPanelMode.TimedOut -> {
                header.setArrivalsHeaderVisible(true)
                header.setToggleButtonText(getString(R.string.transitInfoPanel_tap_to_retry))
                header.setArrivalsHeader(mode.message)
            }
            is InfoPanelContract.TransitPanelMode.Error -> {
                header.setArrivalsHeaderVisible(true)
                header.setToggleButtonText(getString(R.string.transit_live_error))
                header.setArrivalsHeader(mode.message)
            }
            is InfoPanelContract.TransitPanelMode.None -> {
                header.setArrivalsHeaderVisible(false)
                header.setToggleButtonText(null)
                header.setArrivalsHeader(null)
            }
            else -> {}
        }
    }

    private fun showTransitRoutes(routes: List<InfoPanelContract.SelectableTransitRoute>?) {
        // Null routes are submitted as an empty list, and the routes row is hidden for both null
        // and empty input.
        val filteredRoutes = routes ?: emptyList()
        (routesAdapter as RoutesListAdapter).submitList(filteredRoutes, InfoPanelFragmentAction(this, 0))

        binding.panelHeader.setRoutesVisible(routes.isNullOrEmpty() != true)

        // The clear button shows only when at least one route has isSelected true. For routes [A
        // selected, B not], the filter keeps A, so the button shows.
        binding.panelHeader.setRouteClearButtonVisible(
            routes?.filter { selectedRoutes -> selectedRoutes.isSelected == true }.isNullOrEmpty() != true)
    }

    private fun handleNextArrivalTime(nextArrival: ZonedDateTime?) {
        val visibleStates = listOf(
            BottomPanelFragment.State.Expanded,
            BottomPanelFragment.State.HalfExpanded,
            BottomPanelFragment.State.Collapsed,
        )
        // This acts only in the three listed states. With no bottom panel, null is not in the list
        // and nothing happens.
        if (bottomPanel?.currentState() in visibleStates) {
            if (nextArrival == null) {
                startAutoCollapseTimer()
            }
            else {
                val now = nowZoned(clock)
                // The timer starts unless now is past the next arrival minus the minimum interval.
                // With 120 seconds and an arrival at 10:05:00, it starts at 10:02 and not at
                // 10:04. A null arrival always starts it.
                if (!now.isAfter(nextArrival.minusSeconds(config.minimumInterstitialRtiIntervalSeconds))) {
                    startAutoCollapseTimer()
                }
            }
        }
    }

    /** Set by the arrivals list host: the next arrivals update scrolls the list back to the top. */
    var pendingScrollToTop = false

    /** The panel's host actions, under the name the directions shortcut uses. */
    val directionsLauncher: TransitStopRepository get() = transitStopRepository

    /** The panel's host actions, under the name the dialog actions use (sign-in, live monitoring). */
    val crowdsourcingSync: TransitStopRepository get() = transitStopRepository

    /**
     * This property and the analytics() function both return the constructor's tracker.
     */
    val analytics: AnalyticsTracker get() = analyticsTracker

    fun analytics(): AnalyticsTracker = analyticsTracker

    /** The arrivals list has loaded: the routes at the stop are shown from its rows. */
    fun arrivalsFetched(items: List<*>) = showTransitRoutes2(items)

    /** The stop links load has ended: the header's links are bound again from the header data. */
    internal fun onStopLinksLoaded() {
        viewModel.observeTitle().value?.let { showPanelHeader(it as InfoPanelContract.PanelHeaderData) }
    }

    /**
     * Elements that are not SelectableTransitRoute are dropped before rendering.
     */
    internal fun onRoutesLoaded(routes: List<*>) =
        showTransitRoutes(routes.filterIsInstance<InfoPanelContract.SelectableTransitRoute>())

    /**
     * These ids key both the dialogManager registration map and the show calls, so the two must
     * stay equal. CONTENT_TAG names the child content fragment.
     */
    companion object {
        private const val DIALOG_USER_NOT_AUTHORISED = "dialog:user_not_authorised"
        private const val DIALOG_ALREADY_WATCHING = "dialog:already_watching"
        private const val DIALOG_NOTIFICATIONS_DISABLED = "dialog:notifications_disabled"
        private const val CONTENT_TAG = "CONTENT_TAG"
    }
}

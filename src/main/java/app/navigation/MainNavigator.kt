package app.navigation

import agency.info.AgencyInfoHandler
import agency.links.CustomLinkLogger
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import androidx.navigation.NavController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.navigation.fragment.NavHostFragment
import app.analytics.NornerioAppAnalytics
import app.config.AppClientConfigProvider
import app.config.ClientConfigSettings
import app.favourites.NavigateToJourneyPlanning
import app.links.AppUrlOpener
import app.location.LocationResultHandler
import app.main.MainHost
import app.main.Host
import app.account2.ViewState
import app.util3.FragmentDialogs
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import travel.nornerio.app.activities.gift.GiftTicketActivity
import travel.nornerio.app.activities.userDetails.UserDetailsActivity
import travel.ticketless.app.activities.main.account.removeads.RemoveAdsDialogFragment
import travel.ticketless.app.activities.pelmetor.PelmeTorActivity
import travel.ticketless.app.activities.settings.SettingsActivity
import travel.ticketless.app.activities.triphistory.TripHistoryActivity
import v4.DialogManager
import app.main.MainView
import app.map.MapController
import app.search.action.SearchViewAction
import app.search.state.SearchState
import app.account.model.UserInfo
import app.tracking.VehicleTracker
import app.ui.requestFocusCleared
import app.util.findFragment
import app.util.launchUrl
import app.util.openEmail
import app.util.openPhone
import app.util.openSms
import app.util3.putAgencyId
import app.util.putPrimaryCode
import app.util.putStop
import app.util.showDialogFragment
import app.util3.MessageDisplay
import app.util3.openSupportPortal
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import io.reactivex.rxjava3.disposables.CompositeDisposable
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.ticketless.app.activities.infoPanel.InfoPanelActivity
import travel.ticketless.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.MainContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.ticketless.app.activities.manageFavourites.ManageFavouritesActivity
import travel.ticketless.app.activities.purchase.PurchaseActivity
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.ticketless.app.activities.susi.common.SusiActivity
import travel.ticketless.app.activities.ticket.TicketActivity
import app.deeplink.product.DeepLinkParser
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import androidx.navigation.NavHostController

class MainNavigator(
    val activity: MainActivity,
    val host: MainView,
    val urlOpener: AppUrlOpener,
    val analytics: NornerioAppAnalytics,
    val mapController: MapController,
    val settingsProvider: AppClientConfigProvider,
    preferences: SharedPreferences,

    val searchState: SearchState,
    val vehicleTracker: VehicleTracker,

    locationResultHandler: LocationResultHandler
) : MainHost, DefaultLifecycleObserver, DeepLinkParser, lanveno.JourneyCoordinator, Host, lanveno.LanveNoNodes,
    viewstate.CustomLocationCoordinator, mapmenu.MapCoordinator {

    /** A link tapped in the custom location panel's content opens as any other link. */
    override fun onCustomLocationContentUrlClicked(url: String) = openUrl(url)

    /**
     * These are assigned only in onCreate. Any use before the owner's ON_CREATE throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signInResultHandler: ActivityResultLauncher<Intent>
    lateinit var locationResultHandler: ActivityResultLauncher<Intent>
    lateinit var stopCallsResultHandler: ActivityResultLauncher<Intent>
    lateinit var rtiResultHandler: ActivityResultLauncher<Intent>

    private val disposables = CompositeDisposable()

    override fun onRefresh() {
        ActivityNavigator.startActivity(
            activity = activity,
            activityClass = ManageFavouritesActivity::class,
            enterTransition = ActivityTransition.SlideUp,
            exitTransition = ActivityTransition.SlideDown
        )
    }

    override fun onLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onItemSelected(favourite: FavouriteItemModel) {
        // The behaviour depends on what the search graph is showing. With no search host fragment,
        // or at any other destination, the selection is ignored.
        val companionNavController = getSearchNavController()
        when (companionNavController?.currentDestination?.id) {
            2131363405 -> {
                val searchResult = when (favourite) {
                    is FavouriteItemModel.TransitStop -> SearchItemModel.TransitStop(favourite.stop)
                    is FavouriteItemModel.Place -> SearchItemModel.Place(favourite.place)
                    is FavouriteItemModel.CustomLocation -> SearchItemModel.CustomLocation(favourite.customLocation)
                }
                (host as MainActivity).onSearchItemSelected(searchResult)
            }

            2131363406 -> {
                activity.requestFocusCleared()
                // Both destination pairs build the same node model, with a null third argument for
                // places. The first pair stores it as a recent item; the second applies the
                // favourite's name.
                when (getMainNavController()?.currentDestination?.id) {
                    2131362619,
                    2131362620 -> {
                        val navigationViewModel = activity.getNavigationViewModel()
                        val model = when (favourite) {
                            is FavouriteItemModel.TransitStop ->
                                SelectNodeContract.NodeModel.TransitStop(favourite.stop, favourite.name)
                            is FavouriteItemModel.Place ->
                                SelectNodeContract.NodeModel.Place(favourite.place, favourite.name, null)
                            is FavouriteItemModel.CustomLocation ->
                                SelectNodeContract.NodeModel.CustomLocation(favourite.customLocation, favourite.name)
                        }
                        navigationViewModel.setDestination(model)
                        // The destination is read again here and decides the next step. At
                        // 2131362619 the journey map opens only once an origin is selected;
                        // otherwise the map panel is hidden.
                        when (getMainNavController()?.currentDestination?.id) {
                            2131362619 -> {
                                when (activity.getNavigationViewModel().hasOriginSelected()) {
                                    true -> openJourneyMap()
                                    false -> setMapPanelVisible(false)
                                }
                            }
                            2131362620 -> {
                                navigateBack()
                            }
                        }
                    }

                    2131362616,
                    2131362617 -> {
                        val navigationViewModel = activity.getNavigationViewModel()
                        val model = when (favourite) {
                            is FavouriteItemModel.TransitStop ->
                                SelectNodeContract.NodeModel.TransitStop(favourite.stop, favourite.name)
                            is FavouriteItemModel.Place ->
                                SelectNodeContract.NodeModel.Place(favourite.place, favourite.name, null)
                            is FavouriteItemModel.CustomLocation ->
                                SelectNodeContract.NodeModel.CustomLocation(favourite.customLocation, favourite.name)
                        }
                        navigationViewModel.setOrigin(model)
                        // At 2131362616 the journey map opens directly, with no origin check.
                        when (getMainNavController()?.currentDestination?.id) {
                            2131362616 -> {
                                openJourneyMap()
                            }
                            2131362617 -> {
                                navigateBack()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun trackVehicle(vehicleId: String) {
        throw UnsupportedOperationException("Next stop tracking is not supported")
    }

    override fun onActionRequested(ticket: UserInfo?, intent: AgencyInfoHandler) {
        // The AgencyInfoHandler is passed as the (MainActivity) -> Unit fallback, so it runs only
        // when the support link could not be opened.
        checkAndRun(ticket, intent)
    }

    // Runs the fallback action when the support portal or the feedback email could not be opened
    fun checkAndRun(ticket: UserInfo?, action: (MainActivity) -> Unit) {
        // Only one opener is tried, chosen by supportPortalEnabled. On the email route a null
        // user is sent as an empty account id, so the fallback action depends solely on what that
        // route returns.
        val opened = when (getSettings().supportPortalEnabled) {
            true -> MessageDisplay.openSupportPortal(urlOpener, activity, ticket, getSettings())
            false -> ActivityNavigator.sendFeedbackEmail(activity, getSettings().supportEmailAddress, ticket?.accountId ?: "")
        }
        if (!opened) {
            action(activity)
        }
    }

    override fun hideTracking() {
        mapController.hide()
    }

    override fun showTracking(
        stopId: String,
        title: String?,
        subtitle: String?,
        isFavourite: Boolean,
        isTracked: Boolean,
        icon: TicketlessTransitIcon?
    ) {
        mapController.showTicket(stopId, title, subtitle, isFavourite, isTracked, icon)
    }

    override fun onCancel() {
        ActivityNavigator.startActivityForResult(
            launcher = signInResultHandler,
            activity = activity,
            activityClass = SusiActivity::class,
            enterTransition = ActivityTransition.SlideUp,
            exitTransition = ActivityTransition.SlideDown
        )
    }

    /**
     * openTickets and openTravel cast host, so a MainView that is not a MainActivity throws
     * ClassCastException.
     */
    override fun openTickets() {
        (host as MainActivity).selectNavigationItem(MainContract.NavigationItem.Tickets)
    }

    override fun openTravel() {
        (host as MainActivity).selectNavigationItem(MainContract.NavigationItem.Travel)
    }

    /** Selects the bottom-navigation tab of [item] (the navigation menu's item listener calls it). */
    fun navigateTo(item: MainContract.NavigationItem) {
        (host as MainActivity).selectNavigationItem(item)
    }

    override fun openTimePicker() {
        showDialogFragment(activity.supportFragmentManager, TransitTimePickerDialogFragment::class.java, null, null)
    }

    override fun openDatePicker(mode: SingleDateMode?, constraints: DatePickerConstraints?) {
        // Adding to the back stack lets Back dismiss the picker first. commit schedules the
        // transaction, so the fragment is not attached when this method returns. A null mode or
        // constraints value is stored in the bundle as null.
        activity.supportFragmentManager.commit {
            addToBackStack(null)
            add(
                TransitDatePickerDialogFragment::class.java,
                bundleOf(
                    "PICKER_THEME_KEY" to 2132083603,
                    "PICKER_MODE_KEY" to mode,
                    "PICKER_CONSTRAINTS_KEY" to constraints
                ),
                null
            )
        }
    }

    fun openPurchase(
        agencyId: String?,
        product: ProductModel?,
        variantId: String?,
        smartcardId: String?,
        couponCode: String?
    ) {
        val enterTransition: ActivityTransition = ActivityTransition.SlideUp
        val exitTransition = ActivityTransition.SlideDown
        // The exit transition travels in the intent under EXIT_TRANSITION_EXTRA. The enter
        // transition is applied to this activity only after startActivity.
        val intent = Intent(activity, PurchaseActivity::class.java)
        intent.putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
        intent.putAgencyId(agencyId)
        intent.putExtra("PRODUCT", product)
        intent.putExtra("VARIANT_ID", variantId)
        intent.putExtra("SMARTCARD_ID", smartcardId)
        intent.putExtra("COUPON_CODE", couponCode)
        activity.startActivity(intent)
        enterTransition.applyTo(activity)
    }

    /** A product deep link: the purchase screen for the product, without a smartcard. */
    override fun openProduct(agencyId: String?, product: ProductModel?, variantId: String?, coupon: String?) =
        openPurchase(agencyId, product, variantId, null, coupon)

    /** A stop deep link from journey planning: the stop's information panel. */
    override fun openStopInfo(primaryCode: String) = openInfoPanelForStopWithCode(primaryCode)

    fun openTicket(ticketId: String, detail: Boolean) {
        val enterTransition: ActivityTransition = ActivityTransition.SlideUp
        val exitTransition = ActivityTransition.SlideDown
        // openTicket follows the same transition order as openPurchase. detail is sent as
        // FORCE_SHOW_DETAILS.
        val intent = Intent(activity, TicketActivity::class.java)
        intent.putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
        intent.putExtra("SELECTED_TICKET_ID", ticketId)
        intent.putExtra("FORCE_SHOW_DETAILS", detail)
        activity.startActivity(intent)
        enterTransition.applyTo(activity)
    }

    override fun openRoute(routes: ArrayList<out android.os.Parcelable>, primaryCodes: List<android.os.Parcelable>?, prompt: Boolean) {
        ActivityNavigator.openDisruptions(activity, routes, primaryCodes, prompt)
    }

    override fun openUrl(url: String) {
        when {
            url.startsWith("http://") || url.startsWith("https://") -> {
                MessageDisplay.openWebPage(urlOpener, url, activity)
            }
            url.startsWith("mailto:") -> {
                activity.openEmail(url)
            }
            url.startsWith("tel:") -> {
                activity.openPhone(url)
            }
            else -> {
                // ActivityNotFoundException is a RuntimeException, so a scheme with no handler is
                // reported as a non-fatal error instead of crashing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (e: RuntimeException) {
                    activity.reportError(e, false)
                }
            }
        }
    }

    override fun onJourneyTimeSelected(
        origin: SelectNodeContract.NodeModel?,
        destination: SelectNodeContract.NodeModel?,
        timeState: JourneyResultsContract.JourneyTime?
    ) {
        // This returns without navigating unless the search controller exists and sits at
        // 2131363405.
        val companionNavController = getSearchNavController()
            ?.takeIf { it.currentDestination?.id == 2131363405 }
            ?: return
        val hostActivity = host as MainActivity
        // The GPS location is only passed on when the configuration asks for it
        val gpsLocation = hostActivity.getNavigator().locationManager.lastGpsLocation
            ?.takeIf { getSettings().requireUserVerified }

        val location = hostActivity.getNavigator().currentLocation()
        companionNavController.navigate(
            NavigateToJourneyPlanning(location, origin, destination, timeState, gpsLocation)
        )
    }

    fun openInfoPanelForStopWithCode(primaryCode: String) {
        // No result launcher is passed, so this screen's result is not delivered back here.
        ActivityNavigator.startActivityForResult(
            launcher = null,
            activity = activity,
            activityClass = InfoPanelActivity::class,
            configure = {
                it.putPrimaryCode(primaryCode)
            }
        )
    }

    override fun openStopCalls(payload: StopCallsContract.Payload?) {
        // Stop calls always open with false as the last argument and report back through
        // stopCallsResultHandler.
        ActivityNavigator.openStopCalls(activity, payload, stopCallsResultHandler, false)
    }

    override fun onCustomLinkClicked(
        customLink: AgencyCustomLinkModel,
        agencyId: String?,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val link = customLink.value
        // A null link becomes an empty string for email, phone and SMS, but a web page with a null
        // link opens nothing. Any other kind launches the link only if URLUtil accepts it, and
        // otherwise opens a nested screen only when there are children. With neither, nothing
        // opens.
        when (customLink.type) {
            PresenceKind.Email -> {
                activity.openEmail(link ?: "")
            }
            PresenceKind.Telephone -> {
                activity.openPhone(link ?: "")
            }
            PresenceKind.SMS -> {
                activity.openSms(link ?: "")
            }
            PresenceKind.WebPage -> {
                if (link != null) {
                    MessageDisplay.openWebPage(urlOpener, link, activity)
                }
            }
            else -> {
                if (link != null && URLUtil.isValidUrl(link)) {
                    activity.launchUrl(link)
                } else if (!customLink.children.isNullOrEmpty()) {
                    ActivityNavigator.openCustomLink(activity, customLink, agencyId, resultLauncher)
                }
            }
        }

        // This is logged after every branch, including the ones that opened nothing.
        analytics.logEvent("custom_link_item_tapped", CustomLinkLogger(customLink, 2))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Launchers must be registered before the activity reaches STARTED, which is why this
        // happens in onCreate. Each one gets its own index 0–3 on MainActivityResultHandler.
        signInResultHandler = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(activity, 0))

        locationResultHandler = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(activity, 1))

        stopCallsResultHandler = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(activity, 2))

        rtiResultHandler = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(activity, 3))
    }

    fun showRouteList() {
        // This navigates only from destination 2131362621; elsewhere the call does nothing.
        getMainNavController()
            ?.takeIf { it.currentDestination?.id == 2131362621 }
            ?.navigate(2131363049, Bundle())
    }

    fun showDisruptions(items: List<DisruptionsContract.Model.Disruption>) {
        // This navigates only from destination 2131362618 or 2131362621; anywhere else it returns.
        // An empty list still navigates, with a zero-length array.
        val navController = getMainNavController()
            ?.takeIf {
                it.currentDestination?.id == 2131362618 || it.currentDestination?.id == 2131362621
            }
            ?: return
        val disruptions = items.toTypedArray()
        val bundle = Bundle()
        bundle.putParcelableArray("disruptionList", disruptions)
        // routeList is set to null explicitly, so the destination receives disruptions only.
        bundle.putParcelableArray("routeList", null)
        navController.navigate(2131363048, bundle)
    }

    /**
     * The disruptions a journey's details list holds (JourneyDetailsCallback kind 1), opened as a
     * stop panel's are (openRoute): the travel graph holds none of the destinations that
     * showDisruptions above navigates from; its routes an empty list (with null ones the screen
     * reads navigation arguments, which it has none of). A journey's own model becomes the screen's
     * Disruption (same fields; a null route list becomes an empty one).
     */
    @JvmName("showListedDisruptions")
    fun showDisruptions(items: List<*>) = openRoute(ArrayList(items.map { disruption ->
        if (disruption !is co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel) disruption as DisruptionsContract.Model.Disruption
        else DisruptionsContract.Model.Disruption(
            disruption.disruptionId,
            disruption.startTime,
            disruption.endTime,
            disruption.title,
            disruption.severity,
            disruption.body,
            disruption.externalUrl,
            disruption.routes?.map { it.routeName } ?: emptyList()
        )
    }), emptyList(), false)

    /**
     * Opens the journey planner panel's origin picker (its originSelectBottomFragment; the
     * destination's is showSelectDestination); with no planner panel shown nothing happens.
     */
    fun openOrigin() {
        getPanelNavController()?.navigate(travel.nornerio.app.R.id.originSelectBottomFragment, Bundle())
    }

    // The journey results' buttons and rows (LanveNoCoordinator is this navigator); each does
    // what the results' click callback (app.journey.results.JourneyResultsCallback) does.

    fun showSelectOrigin() = openOrigin()

    fun showSelectDestination() {
        getPanelNavController()?.navigate(travel.nornerio.app.R.id.destSelectBottomFragment, Bundle())
    }

    /**
     * The time picker, from the planner's results: over the planner, in the graph that shows it (the search's, else the
     * Travel tab's), as JourneyResultsCallback kind 5 opens it, so that the picker's set and cancel go back to it.
     */
    fun showTimeSelection() {
        listOfNotNull(getSearchNavController(), getMainNavController())
            .firstOrNull { it.currentDestination?.id == travel.nornerio.app.R.id.lanveNoFragment }
            ?.navigate(travel.nornerio.app.R.id.action_lanveNo_to_timeMode, Bundle())
    }

    fun showModeFilters() = FragmentDialogs.show(
        activity.supportFragmentManager,
        travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment::class.java,
        null,
        null
    )

    /**
     * A tapped result row: a disruption row opens its disruptions; a journey row becomes the
     * planner's selected journey and opens its details while the planner is showing.
     */
    fun showJourneyDetails(result: Any?) {
        when (val event = result as app.journey.results.JourneyListItem2) {
            is app.journey.results.DisruptionListItem -> showDisruptions(event.items)
            is app.journey.results.JourneyListItem -> {
                activity.getViewModel<app.journey.nodelist.LanveNoViewModel>().selectedJourney.postValue(event.model)
                val controller = getPanelNavController()
                if (controller != null && controller.currentDestination?.id == travel.nornerio.app.R.id.journeyResultsFragment) {
                    controller.navigate(travel.nornerio.app.R.id.action_journeyResults_to_segmentDetails, Bundle())
                }
            }
        }
    }

    /**
     * Opens the journey planner in the Travel tab: from the map's plan button with no ends or time (the planner
     * starts from its own state), from a map stop's Directions (its info panel's navigator) with them, as the
     * planner's arguments (NavigateToJourneyPlanning's).
     */
    fun openLanveNo(origin: SelectNodeContract.NodeModel?, destination: SelectNodeContract.NodeModel?, time: JourneyResultsContract.JourneyTime?) {
        getMainNavController()?.navigate(travel.nornerio.app.R.id.lanveNoFragment, NavigateToJourneyPlanning(currentLocation(), origin, destination, time).arguments)
    }

    fun openJourneyMap() {
        // Both starting destinations use the same action. From any other destination the call does
        // nothing.
        when (getMainNavController()?.currentDestination?.id) {
            2131362619 -> getMainNavController()?.navigate(2131363050, Bundle())
            2131362616 -> getMainNavController()?.navigate(2131363050, Bundle())
            // In the planner's panel: its next step.
            else -> getPanelNavController()?.let(::showPlannerStep)
        }
    }

    /**
     * The journey planner panel's own nav controller (its pickers, results, details and time picker),
     * while the planner shows in the Travel tab or over the search.
     */
    fun getPanelNavController(): NavController? = listOf(2131362136, 2131362163).firstNotNullOfOrNull { id ->
        ((activity.findFragment(id) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment?.childFragmentManager
            ?.findFragmentByTag(activity.getString(travel.nornerio.app.R.string.tag_bottom_panel_overlay)) as? travel.ticketless.app.ui.panel.BottomPanelFragment)
            ?.content?.let { it as? travel.ticketless.app.activities.main.travel.lanveNo.panel.LanveNoPanelContentFragment }?.navHostFragment?.navController
    }

    /** The planner panel's next step, as it opens: the missing end's picker, else the journeys between both. */
    fun showPlannerStep(controller: NavController) {
        val viewModel = activity.getViewModel<app.journey.nodelist.LanveNoViewModel>()
        val next = when {
            viewModel.destinationSubject.value?.isPresent != true -> travel.nornerio.app.R.id.destSelectBottomFragment
            viewModel.originSelectionSubject.value?.isPresent != true -> travel.nornerio.app.R.id.originSelectBottomFragment
            else -> travel.nornerio.app.R.id.journeyResultsFragment
        }
        controller.navigate(next, null, androidx.navigation.navOptions { popUpTo(controller.graph.id) { inclusive = true } })
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose()
    }

    fun getSettings(): ClientConfigSettings = settingsProvider.config

    /**
     * This is null when the fragment is absent or is not a NavHostFragment. Every caller uses safe
     * calls, so null means no navigation.
     */
    fun getMainNavController(): NavController? =
        (activity.findFragment(2131362136) as? NavHostFragment)?.navController

    fun getSearchNavController(): NavController? =
        (activity.findFragment(2131362163) as? NavHostFragment)?.navController

    fun setMapPanelVisible(visible: Boolean) {
        // Each direction fires only from its own starting destination: 2131362621 to show,
        // 2131362619 to hide. From anywhere else the call is ignored.
        when (visible) {
            true -> getMainNavController()
                ?.takeIf { it.currentDestination?.id == 2131362621 }
                ?.navigate(2131363046, Bundle())
            false -> getMainNavController()
                ?.takeIf { it.currentDestination?.id == 2131362619 }
                ?.navigate(2131363045, Bundle())
        }
    }

    /**
     * Shows the journey planner's floating map panel when the main navigation stands where it can
     * appear (as setMapPanelVisible(true)); elsewhere nothing happens. Guess: no other floating panel
     * is known.
     */
    fun showFloatingJpPanelIfAny() = setMapPanelVisible(true)

    fun clearSearch() {
        val hostActivity = host as MainActivity
        hostActivity.searchViewModel.actionSubject.onNext(SearchViewAction.ClearSearch)
        // postValue delivers on a later main-thread pass, so observers see the cleared stop after
        // the ClearSearch action has been emitted.
        hostActivity.mapViewModel.selectedStopLiveData.postValue(null)
    }

    /** Opens the saved stops list (the map's saved button and menu entry). */
    fun openFavouriteStopList() {
        activity.startActivity(Intent(activity, travel.ticketless.app.activities.favouriteStopList.FavouriteStopListActivity::class.java))
    }

    /** The map menu bar's saved button: the saved stops list. */
    override fun onShowFavouriteStopList() = openFavouriteStopList()

    /**
     * The map's search bar events: opening adds the search screen over the main screen (once, and
     * not while the activity finishes); closing clears the search and lets an interstitial show.
     * Other events (typed input, clicks) are the search screen's own.
     */
    fun onSearchEvent(event: Any) {
        val hostActivity = host as MainActivity
        when (event) {
            is app.ui.bindings.SearchOpened -> {
                if (hostActivity.searchFragment == null && !hostActivity.isFinishing) {
                    // Guess: the screen's content view holds the search screen (no other container for it is known);
                    // not on the back stack, as back and a stop picked on the map remove it (selectStopFromMap).
                    hostActivity.supportFragmentManager.beginTransaction()
                        .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .add(android.R.id.content, travel.ticketless.app.activities.main.search.SearchFragment::class.java, Bundle().apply { putBoolean("ARG_ANIMATE", true) }, hostActivity.getString(travel.ticketless.app.R.string.main_fragment_search_tag))
                        .commit()
                }
                // While the search screen shows, a picked result opens its own screen (openSearchItem).
                hostActivity.setSearchPanelShowing(true)
                analytics.logEvent("search_tapped")
            }
            is app.ui.bindings.SearchClosed -> {
                hostActivity.setSearchPanelShowing(false)
                clearSearch()
                analytics.logEvent("search_close_button_tapped")
                hostActivity.interstitialPolicy.value
                    .canShowInterstitial(hostActivity)
                    .subscribe({ hostActivity.showInterstitialIfNecessary(it) }, {})
                    .let { disposables.add(it) }
            }
        }
    }

    /** The map's bottom panel settled in [state]: the map screen's handler (MapFragmentHandler kind 6) takes it. */
    fun onPanelAction(state: travel.ticketless.app.ui.panel.BottomPanelFragment.State) {
        val map = (activity.findFragment(2131362136) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment
        (map as? travel.ticketless.app.activities.main.travel.map.MapFragment)?.let { app.favourites.MapFragmentHandler(it, 6)(state) }
    }

    fun openSearchItem(item: SearchItemModel, timestamp: Long) {
        // When search is active, detail screens open with rtiResultHandler and Unknown items are
        // ignored. Otherwise the search panel is shown and the item is posted paired with its
        // timestamp.
        when (searchState.isVisible) {
            true -> {
                when (item) {
                    is SearchItemModel.Place -> {
                        ActivityNavigator.openPlace(activity, item.place, rtiResultHandler)
                    }

                    is SearchItemModel.TransitStop -> {
                        ActivityNavigator.startActivityForResult(
                            launcher = rtiResultHandler,
                            activity = activity,
                            activityClass = InfoPanelActivity::class,
                            configure = {
                                it.putStop(item.transitStop)
                            }
                        )
                    }

                    is SearchItemModel.CustomLocation -> {
                        ActivityNavigator.openCustomLocation(activity, item.customLocation, rtiResultHandler)
                    }

                    is SearchItemModel.Unknown -> {

                    }
                }
            }
            false -> {
                val hostActivity = host as MainActivity
                hostActivity.setSearchPanelShowing(true)
                (hostActivity.mapViewModel.selectedStopLiveData as MutableLiveData<Any?>).postValue(Pair(item, timestamp))
            }
        }
    }

    /** A search result the user picked at timestamp (ms): opened as openSearchItem does. */
    fun onSearchResult(item: SearchItemModel, timestamp: Long) = openSearchItem(item, timestamp)

    /** The journey planner map's back action: leaves the map as the back key does. */
    fun onMapAction() = navigateBack()

    // Pops the main back stack first and falls back to the search panel's back stack
    fun navigateBack() {
        val currentId = getMainNavController()?.currentDestination?.id
        // At destination 2131362621 the main controller's stack is left alone and only the search
        // controller's popBackStack() is called.
        if (currentId == 2131362621) {
            getSearchNavController()?.popBackStack()
        } else if (getMainNavController()?.popBackStack() != true) {
            getSearchNavController()?.popBackStack()
        }
    }

    /** The app's location manager, whose last GPS fix journey planning passes on. */
    val locationManager: ZenbeVoLocationManager
        get() = (host as MainActivity).mainViewModel.connectivityMonitor as ZenbeVoLocationManager

    /** Where journey planning starts from: the main screen's last known location, else the configured start. */
    fun currentLocation(): LocationModel = (host as MainActivity).mainViewModel.locationOrDefault()

    /** The main screen is the wallet's host, so the wallet shows as a tab there. */
    override val isMainScreen: Boolean
        get() = true

    // The account tab's entries (AccountCoordinator).

    override fun onJourneyHistory() {
        ActivityNavigator.startActivity(activity, TripHistoryActivity::class)
    }

    /** The travel tokens (contactless and smart cards). */
    override fun onExternalCards() {
        ActivityNavigator.startActivity(activity, PelmeTorActivity::class)
    }

    override fun onManageAccount() {
        ActivityNavigator.startActivity(activity, UserDetailsActivity::class)
    }

    override fun onSignIn() = onCancel()

    /** Opens the sign-in screen (the wallet's sign-in button). */
    fun openSignIn() = onSignIn()

    override fun onSettings() {
        ActivityNavigator.startActivity(activity, SettingsActivity::class)
    }

    override fun onRemoveAds() {
        FragmentDialogs.show(activity.supportFragmentManager, RemoveAdsDialogFragment::class.java, null, null)
    }

    /** Gifting needs an account: a signed-out user is sent to sign in first (guess: no dialog of its own is known). */
    override fun onGiftTicket(viewState: ViewState, dialogManager: DialogManager) {
        when (viewState.signedIn) {
            true -> ActivityNavigator.startActivity(activity, GiftTicketActivity::class)
            false -> onSignIn()
        }
    }

    /** The open-source licences. */
    override fun onAcknowledgements() {
        ActivityNavigator.startActivity(activity, OssLicensesMenuActivity::class)
    }

    // The journey planner's panel and details (LanveNoNodes): as JourneyDetailsCallback's kinds 0 and 1.

    /** A back press in the planner's panel steps back through its screens. */
    override fun onBackPressed() = navigateBack()

    /** The details' back button. */
    override fun defunctionalizedDismiss() = navigateBack()

    /** A tapped detail row: its disruptions, its stop (the planner's picked stop) or its link. */
    override fun defunctionalizedOnDetailItemSelected(item: Any?) {
        when (item) {
            is app.journey.DisruptionsList -> showDisruptions(item.disruptions)
            is app.journey.Stop -> (activity.getViewModel<app.journey.nodelist.LanveNoViewModel>() as app.journey.nodelist.LanveNoViewModel2)
                .stopSelected.postValue(Pair(item.name, item.location))
            is app.journey.CustomLink -> openUrl(item.url)
        }
    }

    /** The planner's error message, over the main screen. */
    override fun defunctionalizedShowSnackbar(message: String) {
        com.google.android.material.snackbar.Snackbar.make(androidx.core.app.ActivityCompat.requireViewById<android.view.View>(activity, android.R.id.content), message,
            com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }
}

/** The main screen's navigator, as the Java side reads the property (journey planning reads it so too). */
internal fun MainActivity.getNavigator(): MainNavigator = navigator

/** The last GPS fix the location manager received. */
internal val ZenbeVoLocationManager.lastGpsLocation: GPSLocationModel?
    get() = lastLocation

/*
 * Routes one callback signature to one of many unrelated handlers, chosen by the integer kind
 * fixed at construction. Each branch casts target, and usually value, to the types it expects. It
 * then updates map overlays, ticket and arrivals screens, navigation, analytics events, view
 * models or dependency-injection setup. No state is kept between calls except what the branches
 * write back into their targets, such as the cached markers and icons of a map presenter. Each
 * kind must be paired with a matching target and argument, because a mismatched cast throws
 * ClassCastException.
 */
package callbacks

import analytics.AnalyticsEventBuilder
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.ArrivalsState
import app.arrivals.panel.ArrivalsStateError
import app.arrivals.panel.DisruptionSet
import app.arrivals.panel.NextStopTracking
import app.arrivals.panel.StopCall
import app.arrivals.panel.WatchItem
import bods.BodsClient
import bods.BodsService
import app.quatezo.BodsSettings
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.config2.ConfigProvider
import customlocation.CustomLocationInfo
import customlocation.CustomLocationInfoProvider
import devices.ActivationDevice
import app.work.DispatchingFunction
import di.DvdLaunchRequest
import app.callbacks.SwitchCallback
import app.util3.formatDate
import forcedsusi.DefaultForcedSusiNavigator
import geo.toLatLng
import java.util.Optional
import journey.SegmentItem
import journeyfilters.FirstTab
import app.journey.filters.JourneyFiltersViewModel
import journeyfilters.SecondTab
import kotlin.math.max
import app.map.overlay.MapLocationPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import planner.TabInfo
import presentation.BindOptions
import presentation.ScreenState
import presentation.ScreenViewModel
import app.config4.RemoteConfigSettings as RemoteConfig
import reservations2.ReservationsAdapter
import savedtrip.SavedTripCleaner
import savedtrip.SavedTripEncoder
import selection.CustomLocationSelection
import selection.StopSelection
import sensors.Heading
import app.resource.Resource
import ticketdisplay.TicketDisplayViewModel
import ticketinfo.DeviceRow
import ticketinfo.JourneyRow
import ticketinfo.MetadataRow
import ticketinfo.NotesRow
import ticketinfo.PriceRow
import app.ticket.ui.TicketInfoAdapter
import ticketinfo.ValidFromRow
import ticketinfo.ValidUntilRow
import ticketinfo.ZonesRow
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.occupancy.OccupancyOnboardingDialogFragment
import travel.ticketless.app.activities.stopCalls.StopCallsContract.Payload
import travel.nornerio.app.activities.susi.common.SusiActivity
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import travel.nornerio.app.activities.ticket.ticketDisplay.info.TicketInfoFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.reservations.TicketReservationsFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.title.TicketTitleFragment
import travel.nornerio.app.client.NornerioApplication
import travel.nornerio.app.ui.dialog.PopoutDialogFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment
import travel.nornerio.app.ui.googleMap.MapEventListener
import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView
import travel.nornerio.app.usecase.savedTrip.SavedTripUseCase.TripData
import utils.formatMoney
import app.util2.DateTimeUtils
import validation.TicketValidator

/**
 * Single function object whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class OperatorListAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on kind, with value as the callback argument. Kinds 0, 2, 6, 7, 8 and 15 ignore
     * value and act on target alone. Kinds 13 and 17 return a computed value, and every other
     * branch yields Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                target as PopoutDialogFragment

                target.dismiss()
            }

            1 -> {
                value as Int
                target as JourneyFiltersViewModel

                // Maps a tab index to a prioritisation: 0 selects FirstTab and 1 selects
                // SecondTab. Any other index, for example 2 or -1, clears the prioritisation with
                // null.
                target.setPrioritisation(
                    when (value) {
                        0 -> FirstTab
                        1 -> SecondTab
                        else -> null
                    }
                )
            }

            2 -> {
                target as SusiActivity

                // Closing goes through the activity's navigator, and the argument is unused.
                target.navigator.close()
            }

            3 -> {
                value as GoogleMap
                target as MapEventListener

                // The same listener is registered for marker clicks, camera move start, map clicks
                // and camera idle, so target must implement all four listener interfaces. Each
                // call replaces any listener previously set on this map for that event.
                value.setOnMarkerClickListener(target)

                value.setOnCameraMoveStartedListener(target)

                value.setOnMapClickListener(target)

                value.setOnCameraIdleListener(target)
            }

            4 -> {
                // The value pairs the latest GPS fix with an optional compass heading, where an
                // empty Optional means no heading is known.
                value as Pair<GPSLocationModel, Optional<Heading>>
                target as MapLocationPresenter

                // The fix is stored on the presenter before anything else, so it is already in
                // place when the one-time restore below runs.
                target.lastGpsLocation = value.first

                if (target.shouldRestore) {
                    // The flag is cleared before restoring, so the restore runs at most once each
                    // time shouldRestore is set.
                    target.shouldRestore = false

                    target.restoreLastLocation()
                }

                target.selectedPlace = value.second.orElse(null)

                val location = value.first

                // This is null when the Optional is empty, and the marker rotation then falls back
                // to the fix's own bearing.
                val bearing = value.second.orElse(null)?.azimuth

                val context = target.context

                // User location Marker
                var marker = target.locationMarker

                // The markers and the circle are created lazily on the first update that finds a
                // map, placed at 0,0 and moved to the fix straight after. If mapView is null,
                // nothing is drawn this time and creation is retried on the next update.
                if (marker == null) {
                    marker = target.mapView?.let { googleMap ->
                        val options = MarkerOptions()
                            .position(LatLng(0.0, 0.0))
                            .anchor(0.5f, 0.5f)
                            .zIndex(1.0f)
                            .icon(
                                AppCompatResources.getDrawable(context, 2131231269)?.let {
                                    BitmapDescriptorFactory.fromBitmap(it.toBitmap())
                                }
                            )

                        // The marker is cached on the presenter only when the map returned one, so
                        // a failed add is retried on the next update.
                        googleMap.addMarker(options)?.also { target.locationMarker = it }
                    }
                }

                // An existing or newly created marker is refreshed on every update, not only when
                // it is created.
                if (marker != null) {
                    // Set the marker's location
                    marker.position = location.toLatLng()

                    // Rotate by the heading, falling back to the location's own bearing
                    marker.rotation = bearing ?: location.bearing.toFloat()

                    // Update the marker's visibility
                    marker.isVisible = !target.isStale(location)
                }

                // Indicator Marker
                var indicator = target.indicatorMarker

                // The indicator sits at z-index 2, above the location marker at 1, and gets no
                // icon here; its icon is chosen below by staleness.
                if (indicator == null) {
                    indicator = target.mapView?.let { googleMap ->
                        val options = MarkerOptions()
                            .position(LatLng(0.0, 0.0))
                            .anchor(0.5f, 0.5f)
                            .zIndex(2.0f)

                        googleMap.addMarker(options)?.also { target.indicatorMarker = it }
                    }
                }

                // The location marker and the circle hide when the fix is stale. The indicator
                // stays visible and switches to its stale icon instead.
                if (indicator != null) {
                    // Set the marker's location
                    indicator.position = location.toLatLng()

                    // Staleness is computed once here and used for both the icon choice and the
                    // tag.
                    val stale = target.isStale(location)

                    // The tag holds the state the current icon was chosen for, so the icon is only swapped on change
                    if (indicator.tag != stale) {
                        // Example: on the first update the tag is null, which differs from false,
                        // so the fresh icon is set and the tag becomes false. Later fresh fixes
                        // skip this block until a stale fix makes the tag differ and the stale
                        // icon is swapped in.
                        val icon = if (stale) {
                            // Each icon's bitmap descriptor is built once and cached on the
                            // presenter. If the drawable cannot be loaded, the cache stays null
                            // and loading is tried again at the next state change.
                            target.staleIcon ?: kotlin.run {
                                val drawable = AppCompatResources.getDrawable(context, 2131231270)

                                val descriptor = drawable?.toBitmap()?.let { BitmapDescriptorFactory.fromBitmap(it) }

                                target.staleIcon = descriptor

                                descriptor
                            }
                        } else {
                            target.freshIcon ?: kotlin.run {
                                val drawable = AppCompatResources.getDrawable(context, 2131231268)

                                val descriptor = drawable?.toBitmap()?.let { BitmapDescriptorFactory.fromBitmap(it) }

                                target.freshIcon = descriptor

                                descriptor
                            }
                        }

                        indicator.setIcon(icon)

                        // The state is recorded after setIcon, which keeps the tag equal to the
                        // state of the icon actually shown.
                        indicator.tag = stale
                    }
                }

                // User location Circle
                var circle = target.accuracyCircle

                // The accuracy circle is created the same lazy way, with its stroke width from the
                // presenter and its colours from resources. Because addCircle returns the circle
                // directly, it is cached right away.
                if (circle == null) {
                    circle = target.mapView?.let { googleMap ->
                        val options = CircleOptions()
                            .center(LatLng(0.0, 0.0))
                            .radius(0.0)
                            .strokeWidth(target.strokeWidth.toFloat())
                            .strokeColor(ContextCompat.getColor(context, 2131100260))
                            .fillColor(ContextCompat.getColor(context, 2131100259))

                        googleMap.addCircle(options).also { target.accuracyCircle = it }
                    }
                }

                // Example: an accuracy of 12.5 gives a radius of 12.5, while a negative accuracy
                // such as -1 is clamped to 0.
                if (circle != null) {
                    // Update center
                    circle.center = location.toLatLng()

                    // Update radius, never below zero
                    circle.radius = max(0.0, location.accuracy)

                    // Update the circle's visibility
                    circle.isVisible = !target.isStale(location)
                }
            }

            5 -> {
                value as AnalyticsEventBuilder
                target as TabInfo

                // Adds the planner mode to the event: 0 gives arrive_by and 1 gives leave_at. Any
                // other mode sends an empty string rather than omitting the parameter.
                value.param(
                    "mode",
                    when (target.selectedMode) {
                        0 -> "arrive_by"
                        1 -> "leave_at"
                        else -> ""
                    }
                )
            }

            6 -> {
                // The target is a captured no-argument lambda, and the argument is ignored.
                target as () -> Unit

                target()
            }

            7 -> {
                target as ForcedSusiActivity

                // If the nav host's current destination is the one checked here, a single pop
                // returns to the previous screen. Otherwise the stack is popped back to a fixed
                // destination, which is kept because inclusive is false.
                val navDestination = Navigation.findNavController(target, 2131362757).currentDestination

                // A null current destination also takes the else path.
                if (navDestination != null && navDestination.id == 2131362399) {
                    Navigation.findNavController(target, 2131362757).popBackStack()
                } else {
                    // This path finds the controller through the navigator's activity, so the
                    // navigator must be a DefaultForcedSusiNavigator or the cast throws.
                    val navigatorActivity = (target.navigator as DefaultForcedSusiNavigator).activity

                    Navigation.findNavController(navigatorActivity, 2131362757).popBackStack(2131363480, false)
                }
            }

            8 -> {
                target as FragmentActivity

                // Finishes the captured activity, and the argument is unused.
                target.finish()
            }

            9 -> {
                value as ArrivalsState
                target as ArrivalsFragment

                val arrivalsRowFactory = target.rowFactory

                // Each arrivals state is handed to the fragment's row factory or panel host. A
                // state that matches none of the branches below is ignored.
                when (value) {
                    is DisruptionSet -> {
                        arrivalsRowFactory.showJourneyResults(
                            value.disruptions,
                            value.routes,
                            false
                        )
                    }

                    is WatchItem -> {
                        // When notifications are enabled, the stop is shown and the panel is
                        // collapsed. Otherwise the host is asked to show its
                        // notifications-disabled dialog instead.
                        val canSubscribe = target.notifications.notificationHelper().areNotificationsEnabled()

                        if (canSubscribe) {
                            target.rowFactory.showStop(
                                value.stopId,
                                value.arrivalId,
                                value.routeName,
                                value.isGrouped,
                                value.isDeparture,
                                value.transitIconResource
                            )

                            // The host is cast with a nullable cast, so with no host the collapse
                            // is skipped while the stop is still shown. A host of another type
                            // would throw.
                            val parentFragment = target.infoPanelHost

                            (parentFragment as InfoPanelContentFragment?)?.setState(BottomPanelFragment.State.Collapsed)
                        } else {
                            val parentFragment = target.infoPanelHost

                            (parentFragment as InfoPanelContentFragment?)?.showNotificationsDisabledDialog()
                        }
                    }

                    is ArrivalsStateError -> {
                        // An error state only asks the factory to refresh the panel.
                        arrivalsRowFactory.refreshPanel()
                    }

                    is StopCall -> {
                        val tripId = value.token

                        // A stop call without a token cannot open the stop calls flow, so an error
                        // dialog with a single cancel action is shown instead.
                        if (tripId == null) {
                            // Without a trip there is nothing to show, so inform the user instead
                            val dialogManager = target.dialogManager()

                            val message = target.getString(2132018656)

                            val dialog = DialogKind.Error(
                                "dialog:stop_calls_unavailable",
                                message,
                                DialogAction(
                                    DialogResponse.Cancel,
                                    target.getString(2132017530),
                                ),
                            )

                            dialogManager.show(dialog)
                        } else {
                            val selection = target.infoPanelViewModel.getSelectedItem()

                            // The stop id comes only from a stop selection; any other selection,
                            // or none, passes null into the payload.
                            val stopId = (selection as? StopSelection)?.stop?.id

                            val vehicle = value.vehicleDirection

                            val vehicleId = value.vehicleId

                            // Launch Stop Calls flow
                            val arrivalsPayload = Payload(
                                tripId,
                                value.routeName,
                                value.routeColor,
                                value.routeTextColor,
                                value.destination,
                                stopId,
                                value.supportsVehiclePositions,
                                vehicle,
                                vehicleId,
                            )

                            // Hands the payload, built from the stop call and the current
                            // selection, to the row factory.
                            arrivalsRowFactory.requestStopCalls(arrivalsPayload)
                        }
                    }

                    is NextStopTracking -> {
                        // Tracking uses only the vehicle id from the state.
                        arrivalsRowFactory.trackVehicle(value.vehicleId)
                    }
                }
            }

            10 -> {
                value as AnalyticsEventBuilder
                target as Pair<*, *>

                // Records the length of the pair's second element, which must be a CharSequence.
                // For example, a second element of "abcde" adds a count of 5.
                value.bundle.putInt("count", (target.second as CharSequence).length)
            }

            11 -> {
                value as SegmentItem
                target as JourneySegmentDetailsMobilityView

                // Forwards the clicked segment's id to the view's subject, where subscribers
                // receive the custom link click.
                target.customLinkClicksSubject.onNext(value.id)
            }

            12 -> {
                value as SegmentItem
                target as JourneySegmentDetailsTransitView

                // Does the same forwarding as kind 11, for the transit view.
                target.customLinkClicksSubject.onNext(value.id)
            }

            13 -> {
                value as View
                target as RecyclerView

                // The value must be a direct child of target, otherwise getChildViewHolder throws.
                // The holder's item view is returned in place of Unit.
                val viewHolder = target.getChildViewHolder(value)

                return viewHolder.itemView
            }

            14 -> {
                value as Boolean
                target as TicketValidator

                // Copies the boolean argument onto the validator's enabled flag.
                target.isEnabled = value
            }

            15 -> {
                target as OccupancyOnboardingDialogFragment

                target.dismiss()
            }

            16 -> {
                value as KoinApplication
                target as NornerioApplication

                // Configures the Koin application in order: INFO logging, the application as
                // Android context, then the Koin fragment factory. All of this happens before the
                // modules are loaded, so definitions can resolve the context.
                value.androidLogger(Level.INFO)

                value.androidContext(target)

                value.fragmentFactory()

                val configProvider = target.configProvider

                val objectsConfig = target.objectsConfig

                // App-wide definitions
                val modules = listOf(
                    module { DispatchingFunction(objectsConfig, configProvider, target, 7)(this) }
                )

                // Loads the app-wide module. Its definitions are filled in by a
                // DispatchingFunction built from the application's config objects and run with the
                // module as receiver.
                value.modules(modules)

                // Eager instances are created only after the modules are loaded, since a
                // definition must be declared before it can be instantiated.
                value.createEagerInstances()
            }

            17 -> {
                target as CustomLocationInfoProvider

                // This is a safe cast: any value that is not a custom location selection,
                // including null, yields null instead of throwing.
                val customLocation = value as? CustomLocationSelection

                return customLocation?.let {
                    val title = it.customLocation.name

                    // Only the top-image flag comes from remote configuration, and the cast throws
                    // if the config is of another type. The title and subtitle come from the
                    // selected location.
                    val config = target.configRepository.config as RemoteConfig

                    val showDetails = config.customLocationImageShowTop

                    val subtitle = it.customLocation.body

                    CustomLocationInfo(title, subtitle, showDetails)
                }
            }

            18 -> {
                // The value pairs the ticket resource with the activation device resource, and
                // either may be null.
                value as Pair<Resource<*>?, Resource<*>?>?
                target as TicketInfoFragment

                // Nothing is rebuilt unless both the pair and the ticket data are present. A
                // missing device only drops the device row.
                value?.let { pair ->
                    val ticket = pair.first?.data as TicketModel?

                    ticket?.let {
                        val activationDevice = pair.second?.data as ActivationDevice?

                        val infoAdapter = target.adapter as TicketInfoAdapter

                        // Reset adapter
                        infoAdapter.items.clear()

                        // Rows are appended in a fixed order: start, expiry, zones, journeys,
                        // notes, price level, price and device. Each row appears only if its value
                        // exists and its type is in the adapter's selected filters.
                        val localizedStartDate = ticket.startTime?.takeIf {
                            TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, ValidFromRow)
                        }

                        val context = infoAdapter.context

                        // Start Date
                        if (localizedStartDate != null) {
                            // Dates are formatted in the ticket's own timezone. The large-text
                            // flag from remote configuration styles the start, expiry and zone
                            // rows.
                            infoAdapter.addRow(
                                localizedStartDate.formatDate(ticket.timezone, infoAdapter.config, context),
                                (infoAdapter.config as RemoteConfig).ticketValidationLargeText,
                                2132019071,
                            )
                        }

                        // Expiration Date
                        val localizedEndDate = ticket.expiry?.takeIf {
                            TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, ValidUntilRow)
                        }

                        if (localizedEndDate != null) {
                            infoAdapter.addRow(
                                localizedEndDate.formatDate(ticket.timezone, infoAdapter.config, context),
                                (infoAdapter.config as RemoteConfig).ticketValidationLargeText,
                                2132019070,
                            )
                        }

                        // Zones, if present
                        val showZones = TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, ZonesRow)

                        val restrictions = ticket.restrictions

                        // Zones are considered only when their filter is selected, and an empty
                        // zone list adds no row.
                        val zoneRestrictions = (if (showZones) restrictions else null)
                            ?.filterIsInstance<RestrictionModel.Zone>()
                            ?.takeIf { it.isNotEmpty() }

                        if (zoneRestrictions != null) {
                            // Labels are joined with commas, so zones labelled 1 and 2 read "1,
                            // 2".
                            val localizedZones = zoneRestrictions.map {
                                it.detail.label
                            }

                            infoAdapter.addRow(
                                localizedZones.joinToString(", "),
                                (infoAdapter.config as RemoteConfig).ticketValidationLargeText,
                                2132019072,
                            )
                        }

                        // Journeys: first and last on their own lines
                        val localizedJourneyRestrictions = restrictions
                            .takeIf { TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, JourneyRow) }
                            ?.filterIsInstance<RestrictionModel.Journey>()
                            ?.takeIf { it.isNotEmpty() }

                        if (localizedJourneyRestrictions != null) {
                            val localizedJourneys = localizedJourneyRestrictions.map {
                                it.detail.label
                            }

                            // With a single journey restriction, first and last are the same
                            // label, so that label appears on both rows.
                            infoAdapter.addRow(localizedJourneys.first(), false, 2132019058)

                            infoAdapter.addRow(localizedJourneys.last(), false, 2132019059)
                        }

                        // Notes
                        ticket.description?.takeIf {
                            // Empty descriptions are skipped as well as null ones.
                            it.isNotEmpty() && TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, NotesRow)
                        }?.let {
                            infoAdapter.addRow(it, false, 2132019064)
                        }

                        // Metadata details
                        ticket.metadata?.priceLevel?.takeIf {
                            it.isNotEmpty() && TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, MetadataRow)
                        }?.let {
                            infoAdapter.addRow(it, false, 2132019063)
                        }

                        // Price
                        ticket.purchasePrice?.grossAmount?.takeIf {
                            TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, PriceRow)
                        }?.let {
                            infoAdapter.addRow(infoAdapter.resourceProvider.formatMoney(it, true), false, 2132019068)
                        }

                        // Activation device
                        activationDevice?.takeIf {
                            // The device row needs both a non-blank name and a non-blank model,
                            // and both are inserted into the localized template.
                            !it.name.isBlank() &&
                                !it.model.isBlank() &&
                                TicketInfoAdapter.hasFilter(infoAdapter.selectedTypes, DeviceRow)
                        }?.let {
                            context.getString(2132018381, it.name, it.model)?.let { text ->
                                infoAdapter.addRow(text, false, 2132019062)
                            }
                        }

                        // A full refresh is signalled because the item list was cleared and
                        // rebuilt wholesale above.
                        infoAdapter.notifyDataSetChanged()

                        // Show the tariff image and its divider only for a real image
                        val image = target.binding.imageTicketTariff.drawable

                        if (image != null) {
                            // A drawable at most one pixel wide, or with no intrinsic width (-1),
                            // hides the image and its divider. A null drawable leaves both
                            // visibilities as they were.
                            if (image.intrinsicWidth > 1) {
                                target.binding.imageTicketTariff.visibility = View.VISIBLE

                                target.binding.dividerTicketInfo.visibility = View.VISIBLE
                            } else {
                                target.binding.imageTicketTariff.visibility = View.GONE

                                target.binding.dividerTicketInfo.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            19 -> {
                value as Resource<TicketModel>
                target as TicketDisplayViewModel

                // postValue lets this run off the main thread. If several values are posted before
                // the main thread handles them, observers see only the last one.
                target.barcodeLiveData.postValue(value)
            }

            20 -> {
                value as Optional<TripData>
                target as SavedTripCleaner

                // Nothing happens when no trip is saved.
                value.orElse(null)?.let {
                    val config = target.configHolder.config as RemoteConfig

                    val limit = config.stopCallsSavedTripExpiryMins

                    val limitTime = it.timestamp.plusMinutes(limit)

                    // Example: a trip saved at 10:00 with a 30-minute limit expires only after
                    // 10:30. At exactly 10:30 the strict comparison keeps it, and the clock comes
                    // from the cleaner.
                    val expired = limitTime < DateTimeUtils.now(target.clock)

                    if (expired) {
                        val global = StoreType.GLOBAL

                        // An expired trip is cleared by storing null under the same key in the
                        // global store.
                        target.storeFactory.getStore(global).put(
                            "saved_trip",
                            null,
                            SavedTripEncoder
                        )
                    }
                }
            }

            21 -> {
                value as ScreenState
                target as ScreenViewModel

                // The state is posted like kind 19, so the latest state wins when several arrive
                // before the main thread runs.
                target.state.postValue(value)
            }

            22 -> {
                value as Resource<*>?
                target as TicketReservationsFragment

                // The list is submitted whenever data is present, even if it is empty. Null data
                // leaves the adapter's previous list in place.
                value?.let {
                    val reservations = it.data as List<TicketModel>?

                    reservations?.let {
                        val adapter = target.adapter as ReservationsAdapter

                        adapter.submitList(reservations)
                    }
                }

                // Null and empty data are treated alike: both hide the list group and show the
                // error container.
                val reservationsAreEmpty = (value?.data as List<*>?).isNullOrEmpty()

                if (reservationsAreEmpty) {
                    // Hide the reservations, display the error container
                    target.binding.groupReservations.visibility = View.GONE

                    target.binding.containerErrorReservations.visibility = View.VISIBLE
                } else {
                    // Display the reservations, hide the error container
                    target.binding.groupReservations.visibility = View.VISIBLE

                    target.binding.containerErrorReservations.visibility = View.GONE
                }
            }

            23 -> {
                value as Module
                target as ConfigProvider

                // Registers the settings, service and client as singletons in the given module,
                // with the settings built from the provider's application.
                value.single<BodsSettings> { BodsSettings(target.application) }

                value.single<BodsService>(definition = DvdLaunchRequest(21))

                value.singleOf(::BodsClient, BindOptions(5))
            }

            else -> {
                // Any kind outside 0 to 23 falls through to here and treats target as the ticket
                // title fragment.
                value as Resource<*>?
                target as TicketTitleFragment

                value?.let {
                    val ticket = it.data as TicketModel?

                    ticket?.let {
                        val metadata = ticket.metadata

                        // The inspection title and subtitle override the ticket's own values
                        // independently, so one may come from metadata and the other from the
                        // ticket.
                        target.binding.title.text = metadata?.inspectionTitle ?: ticket.title

                        target.binding.subtitle.text = metadata?.inspectionSubtitle ?: ticket.subTitle
                    }
                }
            }
        }

        // Branches that produce no value reach this line; only kinds 13 and 17 return earlier.
        return Unit
    }
}

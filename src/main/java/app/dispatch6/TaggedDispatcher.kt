@file:Suppress("UNCHECKED_CAST")

package app.dispatch6

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.DeadObjectException
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.camera.core.ProcessingException
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.account.model.AccountPreferences
import app.agencies.AgencyViewHolder
import app.agencies2.OperatorItem
import app.binder.BinderProxy
import app.bindings.NearbyVehiclesViewModel
import app.binder.QueuedRequest
import app.components.ComponentFactory
import app.config4.RemoteConfigProvider
import app.config4.RemoteConfigSettings
import app.consumers.OutputConsumer
import app.crashlytics2.CrashSettings
import app.crashlytics2.CrashSettingsTransform
import app.datepickerview.DatePickerView
import app.dispatch7.SurfaceOutputItem
import app.dispatch7.SurfaceProcessor
import app.fonts.FontApplier
import app.functions.ValueMapper
import app.futures.AsyncTransform
import app.futures.FutureUtils
import app.futures.ResultCallback
import app.gms.Checks
import app.gms.ServiceClient
import app.gmscalls.RemoteInvocation
import app.handlers.SurfaceNodeHandler
import app.handlers.SwitchMapHandler
import app.insets.InsetsListener
import app.insets.WindowInsetsState
import app.layouts.ChildLayoutParams
import app.list.diff.Divider100Item
import app.list.diff.GroupHeadingItem
import app.list.diff.TransitStopLocatable
import app.location.LocationClient
import app.location.LocationService
import app.location.LocationSettingsCallback
import app.location.ParcelWriter
import app.main.MainNavListener
import app.mapitems.MapItem
import app.mapitems.MapItemListener
import app.mappers.ListBinder
import app.maps.MarkerManager
import app.maps.listeners.InfoWindowClickListener
import app.maps.model.MapMarker
import app.maps.sorting.DistanceLabelProvider
import app.maps.sorting.LocationDistanceComparator
import app.maps.sorting.NearbyStopsState
import app.maps.sorting.NearbyStopsViewModel
import app.menu.MenuCallback
import app.menu.MenuModel
import app.operatorlist.OperatorViewHolder
import app.operatorlist.PlaceRowViewHolder
import com.google.common.util.concurrent.ListenableFuture
import app.refresh.RefreshViewModel
import app.reservations.ReservationsViewModel
import app.reservations.list.ReservationViewHolder
import app.resources.Resource
import app.runnables.ProcessorTask
import app.session.SessionStorage
import app.settings.SettingsStorage
import app.settingsdefaults.DefaultSettingsTransform
import app.settingsv3.SettingsV3Transform
import app.state.StateStore
import app.tasks.FailureListener
import app.tasks.TaskContinuation
import app.tasks.TaskResultSource
import app.time.ClockProvider
import app.util2.Logger
import app.util2.ResourceStateUtil
import app.util2.RxTimers
import app.util3.formatDistance
import app.util2.withData
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import org.json.JSONObject
import app.variants.VariantPresenter
import app.variants.VariantSelectionViewModel
import app.vehicles.PollCombiner
import app.vehicles.VehiclePoller
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.agencies.AgenciesContract
import travel.nornerio.app.activities.purchase.productList.ProductListFragment
import travel.ticketless.app.activities.purchase.productList.ProductListFragment.ErrorButtonIntent
import travel.nornerio.app.utils.tickets.notifications.NornerioTicketNotificationWorker
import app.util3.DistanceUtils

/**
 * Shared callback object; [kind] selects which behaviour the single-argument [apply] performs
 * and [payload] carries the object that behaviour works on.
 */
class TaggedDispatcher(val kind: Int, val payload: Any?) :
    ResultCallback<Any?>,
    TaskContinuation<Any?, Any?>,
    Function<Any, Any>,
    FontApplier,
    InfoWindowClickListener,
    AsyncTransform<Any?, Any?>,
    FailureListener,
    MenuCallback,
    Function5<Any, Any, Any, Any, Any, Any>,
    InsetsListener,
    RemoteInvocation<Any?, Any?> {

    constructor(kind: Int, context: Context) : this(kind, if (kind == 18) SettingsStorage(context) else SessionStorage(context))
    constructor() : this(kind = 28, payload = StateStore())

    /** The insets a coordinator layout last kept (the insets listener). */
    private var lastInsets: Any? = null

    override fun onError(error: Throwable) {
        Logger.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val layout = payload as CoordinatorLayout
        if (lastInsets != insets) {
            lastInsets = insets
            val drawStatusBar = insets.systemWindowInsetTop > 0
            // The status bar background is drawn only under a top inset.
            layout.setWillNotDraw(!drawStatusBar && layout.background == null)
            var impl = insets
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    // Each behavior gets the insets the one before it left; consumed insets end the loop.
                    if (child.fitsSystemWindows) (child.layoutParams as ChildLayoutParams).behavior?.let { impl = it.onApplyWindowInsets(layout, child, impl) }
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    override fun apply(stops: Any, favourites: Any, location: Any, useHybridDistanceUnits: Any, locationFlag: Any): Any {
        val stopsResource = stops as Resource
        val favouriteList = favourites as List<*>
        val userLocation = location as Optional<Any?>
        val useHybridUnits = useHybridDistanceUnits as Boolean
        val flag = locationFlag as Boolean?
        val stopModels = (stopsResource.data as TransitStopListModel?)?.stops
        val items: List<Any> = if (stopModels != null) {
            val viewModel = payload as NearbyStopsViewModel
            var rows: List<TransitStopLocatable> = stopModels.map { stop ->
                val favourite = favouriteList.firstOrNull { (it as FavouriteItemModel).id == stop.id } as FavouriteItemModel?
                val currentLocation = userLocation.orElse(null) as GPSLocationModel?
                val distance = if (currentLocation != null) {
                    currentLocation.formatDistance(stop.location, viewModel.distanceFormatter, useHybridUnits, DistanceLabelProvider(viewModel, 4))
                } else {
                    null
                }
                TransitStopLocatable(stop, favourite?.displayName(), distance)
            }
            val sortLocation = userLocation.orElse(null) as GPSLocationModel?
            if (sortLocation != null) {
                rows = rows.sortedWith(LocationDistanceComparator(0, sortLocation))
            }
            val settings = viewModel.config() as RemoteConfigSettings
            val maxStops = settings.maximumNearbyStops
            // a non-positive limit means the list is not truncated
            if (maxStops > 0) {
                rows = rows.take(maxStops)
            }
            buildList<Any> {
                rows.forEachIndexed { index, row ->
                    if (index == 0) {
                        val title = viewModel.getApplication<Application>().getString(2132018294)
                        add(GroupHeadingItem(0, "header_closest_stop", title))
                    } else if (index == 1) {
                        val title = viewModel.getApplication<Application>().getString(2132018295)
                        val topSpacing = viewModel.getApplication<Application>().resources.getDimensionPixelSize(2131166212)
                        add(GroupHeadingItem(topSpacing, "header_other", title))
                    }
                    add(row)
                    if (index < rows.size - 1) {
                        add(Divider100Item("divider_" + row.stop.id))
                    }
                }
            }
        } else {
            emptyList()
        }
        val currentLocation = userLocation.orElse(null) as LocationModel?
        return ResourceStateUtil.withData(stopsResource, NearbyStopsState(items, currentLocation, flag!!))
    }

    override fun apply(value: Any): Any {
        val target = payload
        when (kind) {
            3 -> {
                val holder = target as AgencyViewHolder
                return Pair(holder.agency, AgenciesContract.Adapter.ClickType.ABOUT)
            }
            4 -> {
                val list = value as List<*>
                val userChanges = ((target as ZenbeVoPreferencesManager).userManager as ZenbeVoUserManager).observeUserChanges()
                return userChanges.firstOrError().map(ListBinder(list, 1))
            }
            5 -> {
                val list = value as List<*>
                return (target as ZenbeVoFavouritesRoomStore).replaceFavourites(FavouriteListModel(items = list as List<FavouriteModel>))
            }
            6 -> {
                val holder = target as PlaceRowViewHolder
                return OperatorItem(holder.model)
            }
            8 -> {
                val index = (value as Number).toInt()
                val adapter = (target as DatePickerView).dateList.adapter
                return adapter?.getItem(index) ?: throw NullPointerException()
            }
            11 -> {
                val resource = value as Resource
                val worker = target as NornerioTicketNotificationWorker
                val ticket = (resource.data as TicketListModel?)?.tickets?.firstOrNull { it.id == worker.inputData.getString("ticket_id") }
                return if (ticket != null) Observable.just(ticket) else ObservableNever.INSTANCE
            }
            14 -> {
                val enabled = value as Boolean
                return when (enabled) {
                    false -> ObservableNever.INSTANCE
                    true -> {
                        val poller = target as VehiclePoller
                        val settings = (poller.configProvider as RemoteConfigProvider).settings() as RemoteConfigSettings
                        Observable.combineLatest(RxTimers.interval(0L, settings.refreshIntervalMillis, TimeUnit.MILLISECONDS), poller.source.updates(), PollCombiner.INSTANCE)
                    }
                }
            }
            16 -> {
                if (target is ReservationsViewModel) return if (value as Boolean) target.reservation else ObservableNever.INSTANCE
                val viewModel = target as ReservationViewHolder
                return viewModel.reservation!!
            }
            17 -> {
                val fragment = target as ProductListFragment
                return fragment.binding.errorState.button.tag as ErrorButtonIntent
            }
            19 -> {
                val user = value as String
                val preferences = target as AccountPreferences
                return Pair(preferences, user)
            }
            20 -> {
                val sendBoardingNotifications = value as Boolean
                val data = target as Triple<*, *, *>
                val preferences = data.first as AccountPreferences
                val updated = preferences.withProperties(preferences.properties() + Pair("send_boarding_notifications", sendBoardingNotifications))
                return Triple(updated, data.second, data.third)
            }
            23 -> {
                val presenter = target as VariantPresenter
                return presenter.storedVariant.variant.id
            }
            24 -> {
                val list = value as List<*>
                val viewModel = target as VariantSelectionViewModel
                val selectedVariant = viewModel.selectedVariant
                return selectedVariant.switchMapSingle(SwitchMapHandler(16, list, viewModel, false))
            }
            27 -> {
                // The nearby vehicles' accessibility mode: on, the list follows the user's fixes (distances, nearest first); off, none.
                val viewModel = target as NearbyVehiclesViewModel
                return if (value as Boolean) viewModel.locationSubject else ObservableNever.INSTANCE
            }
            else -> {
                val active = value as Boolean
                val viewModel = target as RefreshViewModel
                val refreshEvents = viewModel.refreshEvents
                val delaySeconds = when (active) {
                    true -> (viewModel.config() as RemoteConfigSettings).activeDelaySeconds
                    false -> (viewModel.config() as RemoteConfigSettings).inactiveDelaySeconds
                }
                return refreshEvents.throttleFirst(delaySeconds, TimeUnit.SECONDS)
            }
        }
    }

    fun lookup(type: Class<*>): ComponentFactory? {
        return (payload as Map<*, *>)[type] as ComponentFactory?
    }

    override fun notifyListeners(marker: MapMarker) {
        val manager = payload as MarkerManager
        val controller = manager.mapController
        if (controller != null) {
            // each listener gets the looked-up item, null for a marker the registry does not hold
            val item = (manager.registry.itemsByMarker as HashMap<*, *>)[marker] as MapItem?
            for (listener in controller.listeners as CopyOnWriteArraySet<MapItemListener?>) {
                checkNotNull(listener)
                listener.onInfoWindowClick(item)
            }
        }
    }

    fun getStore(): StateStore {
        return payload as StateStore
    }

    fun parseSettings(json: JSONObject): CrashSettings {
        val version = json.getInt("settings_version")
        val transform: CrashSettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform(7)
        } else {
            transform = SettingsV3Transform(7)
        }
        return transform.fromJson(payload as ClockProvider, json)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val navigationView = payload
        val listener = navigationView as MainNavListener?
        if (listener != null) {
            val activity = (listener as MainNavListener).activity
            activity.navigator.navigateTo(MainActivity.tabForMenuItem(item.itemId))
        }
        return false
    }

    override fun runCallable(task: Task<Any?>): Any? {
        return (payload as Callable<*>).call()
    }

    override fun onFontRetrieved(typeface: Typeface) {
        val helper = payload as com.google.android.material.internal.CollapsingTextHelper
        // A changed typeface lays the collapsing title out again.
        helper.setCollapsedTypeface(typeface)
    }

    override fun onMenuPrepared(menu: MenuModel) {
    }

    override fun onFailure(e: Exception) {
        val request = payload as QueuedRequest
        val next = synchronized(request.queue.pending) {
            if (request.queue.pending.peek() === request) {
                request.queue.pending.remove()
                val queue = request.queue
                queue.state = 0
                queue.pending.peek() as QueuedRequest?
            } else {
                null
            }
        }
        request.result.fail(e)
        next?.start()
    }

    override fun onSuccess(value: Any?) {
        val output = value as SurfaceOutputItem
        try {
            val processor = (payload as SurfaceNodeHandler).processor as SurfaceProcessor
            if (processor.released.get()) {
                output.close()
            } else {
                processor.execute(ProcessorTask(processor, 19, output), OutputConsumer(13, output))
            }
        } catch (exception: ProcessingException) {
            Logger.error("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", exception)
        }
    }

    @Throws(DeadObjectException::class)
    override fun requestLocationSettings(client: Any?, source: Any?) {
        val resultSource = source as TaskResultSource
        val serviceClient: ServiceClient = client as LocationClient
        val request = payload as LocationSettingsRequest?
        Checks.checkArgument("locationSettingsRequest can't be null", request != null)
        val service: BinderProxy = serviceClient.service() as LocationService
        val callback = LocationSettingsCallback(0, resultSource)
        val parcel = service.obtainData()
        ParcelWriter.writeParcelable(parcel, request)
        parcel.writeStrongBinder(callback)
        parcel.writeString(null)
        service.transact(parcel, 63)
    }

    override fun transformAsync(input: Any?): ListenableFuture<Any?> {
        return FutureUtils.immediate((payload as ValueMapper<Any?, Any?>).apply(input))
    }
}

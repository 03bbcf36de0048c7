/*
 * Implements several callback and function interfaces in one class, where the integer kind picks
 * the behaviour and the payload holds the object that branch works on, cast to the type it
 * expects. The constructors set the payload by kind: kind 22 gets an insertion-ordered map for
 * addMigrations, other int-only kinds get a concurrent map read by getCachedValue, and the
 * thread-factory constructor makes kind 29 with a growable thread pool. Single-argument apply
 * turns triggers, errors and states into streams or values; the four-argument apply builds the
 * vehicle list; the two-argument apply merges agencies with their status. The location,
 * profile-install and JSON methods read the payload the same way, so kind and payload type must
 * match.
 */
package app.search.state

import agencies.AgencyRepository
import agencies.AgencyStatus
import agencies.AgencyStatusFailed
import agencies.AgencyStatusIdle
import agencies.AgencyStatusLoaded
import agencies.AgencyStatusLoading

import android.app.ActivityOptions
import android.content.Context
import android.location.Location
import android.media.MediaCodec
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraControl
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.location.LocationCallback
import clocks.SystemClockProvider

import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.location.manager.impl.FusedLocationManager
import co.zenbevo.android.lib.location.manager.impl.LocationUpdateCallback
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.networking.error.NetworkErrors
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.security.impl.ZenbeVoClockDriftWorker

import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.location.LocationResult

import common.CameraLog
import common.Checks
import common.ResourceUpdates
import common.Streams

import database.DatabaseMigration
import drift.ClockDriftState
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import events.Trigger
import androidx.camera.core.FocusMeteringResult
import functions.PairFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import helpers.DistanceFormatter
import helpers.LogSources
import helpers.VehicleLocations
import app.resource.ValueHolder

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4

import items.DividerItem
import items.VehicleItem
import com.google.android.gms.common.api.internal.ListenerHolder.Notifier
import logging.LogDispatcher
import logging.LogEntry
import mappers.MappingFunction
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback
import nearby.DistanceComparator
import places.PlaceEntity
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import purchase.PurchaseViewModel
import requests.PurchaseRequest
import reserve.DataCollectionViewModel
import resources.Resource
import resources.ResourceError
import resources.ResourceLoading
import resources.ResourceSuccess
import schema.CacheKey
import threading.WorkerThreadFactory
import tracing.StackTraces
import units.ValueWithUnit
import variants.VariantStore
import vehiclelist.VehicleListCallbacks
import vehiclelist.VehicleListContent
import vehiclelist.VehicleListViewModel
import work.WorkResults

import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.time.Clock
import java.time.ZonedDateTime
import java.util.Date
import java.util.LinkedHashMap
import java.util.Optional
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.serialization.descriptors.SerialDescriptor

import travel.ticketless.app.activities.main.search.SearchPresenter
import travel.ticketless.app.activities.main.search.SearchState
import travel.ticketless.app.activities.main.search.nearbyStops.NearbyStopListFragment
import travel.ticketless.app.activities.reserve.TripsRequest
import travel.ticketless.app.activities.reserve.dataCollection.DataCollectionFragment
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService
import co.zenbevo.android.lib.networking.error.ApiErrors

/**
 * The kind is fixed at construction, while the payload is a mutable field that Java callers can
 * reach directly; every method casts the payload according to the kind.
 */
class CallbackHandler(
    val kind: Int,
    @JvmField
    var payload: Any?
) : Function<Any, Any>, FutureCallback<Any?>, Function4<Any, Any, Any, Any, Any>,
    Notifier<Any?>, BiFunction<Any, Any, Any>, DiagnosticsCallback,
    Callback {

    /**
     * The flag is not read; the payload starts as null and must be assigned before any branch that
     * casts it runs.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 22 gets a LinkedHashMap so migration groups keep their insertion order by start
     * version; any other kind gets a ConcurrentHashMap with initial capacity 16, which is the type
     * getCachedValue expects.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            22 -> LinkedHashMap<Any?, Any?>()
            else -> ConcurrentHashMap<Any?, Any?>(16)
        }
    )

    /**
     * Makes kind 29 with a pool that keeps no idle core threads. Because a SynchronousQueue holds
     * no tasks, each task that no idle thread can take starts a new thread, and a thread idle for
     * 60 seconds ends.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        29,
        ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), threadFactory
        )
    )

    internal fun getCachedValue(
        descriptor: SerialDescriptor,
        key: CacheKey
    ): Any? {
        // This is a two-level lookup: the outer map is keyed by descriptor and the inner map by
        // key. A descriptor with no inner map gives null rather than throwing.
        return ((payload as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?)?.let {
            it[key]
        }
    }

    /** Migrations are kept per start version, then per end version. */
    fun addMigrations(vararg migrations: DatabaseMigration) {
        for (migration in migrations) {
            // Each migration is filed under its start version, then under its end version in a
            // TreeMap, so the end versions for one start stay sorted.
            val targetMap = (payload as LinkedHashMap<Int, TreeMap<Int, DatabaseMigration>>)
                .getOrPut(migration.startVersion) {
                    TreeMap()
                }

            // Adding a second migration from 1 to 2 logs this warning and keeps the later one,
            // because the put below replaces the earlier entry.
            if (targetMap.containsKey(migration.endVersion)) {
                Log.w(
                    "ROOM", "Overriding migration ${targetMap[migration.endVersion]} with " +
                            "$migration"
                )
            }
            targetMap[migration.endVersion] = migration
        }
    }

    /**
     * Dispatches on kind, and each branch casts t and the payload to its own types. Any kind
     * without a branch of its own falls through to the trip-request copy at the end.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val state = t as SearchState
                val presenter = payload as SearchPresenter
                // Maps each emission of the presenter's queries through E1_2, which is built from
                // the presenter and the incoming state.
                Streams.observe(presenter.queries).map(E1_2(presenter, 14, state))
            }
            1 -> {
                // The trigger carries no data; only the store's stored variant is returned.
                t as Trigger
                (payload as VariantStore).storedVariant
            }
            2 -> {
                t as Trigger
                // The intent is read from the error button's tag, so the tag must be set before
                // this trigger fires.
                val tag = (payload as NearbyStopListFragment).binding.errorView.button.tag
                tag as NearbyStopListFragment.ErrorButtonIntent
            }
            6 -> {
                val place = t as PlaceEntity
                ZenbeVoPlacesRoomStore.toPlace(payload as ZenbeVoPlacesRoomStore, place)
            }
            13 -> {
                t as Trigger
                val viewModel = (payload as DataCollectionFragment).viewModel as DataCollectionViewModel
                // Each trigger reloads from the repository and maps the loaded value together with
                // the view model.
                viewModel.repository.load().map(MappingFunction(12, viewModel))
            }
            14 -> {
                val error = t as Throwable
                // Only an error carrying this code turns monitoring off: both flags flip and the
                // subject emits true. For every error the result is a stream that never emits and
                // never completes.
                if (NetworkErrors.hasErrorCode("LiveMonitoringDisabled", error)) {
                    val service = payload as NornerioLiveMonitoringService
                    service.liveMonitoringEnabled = false
                    service.liveMonitoringDisabled = true
                    service.liveMonitoringDisabledSubject.onNext(true)
                }
                Observable.never<Any>()
            }
            15 -> {
                val driftState = t as ClockDriftState
                val worker = payload as ZenbeVoClockDriftWorker
                val source = LogSources.classOf(worker)
                val level = LogLevel.DEBUG
                // Stack capture and message formatting happen only when debug logging is enabled.
                if (LogDispatcher.isLoggable(level)) {
                    val elements = StackTraces.current("stackTrace")
                    // The caller's frame sits at depth 4, or is the last one in shorter traces
                    var element: StackTraceElement? = null
                    if (elements.size != 0) {
                        // With 3 frames, index 2 is used; with 7 frames, index 4 is used.
                        element = if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    }
                    // The clock provider is only cast here; the time actually comes from the
                    // system default-zone clock.
                    worker.clockProvider as SystemClockProvider
                    val clock = Clock.systemDefaultZone()
                    val message = "=== Clock drift state -> " + driftState.describe(clock)
                    val date = Date()
                    val threadId = Thread.currentThread().id
                    val threadName = Thread.currentThread().name
                    val methodName = element?.methodName ?: "n/a"
                    val lineNumber = element?.lineNumber ?: -1
                    LogDispatcher.log(
                        LogEntry(
                            message, level, date, threadId, threadName,
                            null, null, source, methodName, lineNumber
                        )
                    )
                }
                // The work result is success whether or not anything was logged.
                WorkResults.success()
            }
            17 -> {
                t as Trigger
                val subject = (payload as ValueHolder<*>).subject
                // Yields only the first value the holder's subject emits, or its error, as a
                // single.
                subject.firstOrError()
            }
            21 -> {
                t as Trigger
                val viewModel = payload as PurchaseViewModel
                val product = viewModel.product
                val selectionId = viewModel.selectionId
                // A request is emitted only when both the product and the selection are set;
                // otherwise the stream stays silent rather than failing.
                if (product != null && selectionId != null) {
                    Observable.just(PurchaseRequest(viewModel.requestContext(), product, selectionId))
                } else {
                    Observable.never<Any>()
                }
            }
            else -> {
                // Every kind not matched above lands here, so t must be a TripsRequest and the
                // payload a non-null ZonedDateTime for the !! to pass.
                val request = t as TripsRequest
                val time = payload as ZonedDateTime?
                request.copy(dateTime = time!!)
            }
        }
    }

    /**
     * Combines the vehicle resource, an optional location and two flags into list content. Without
     * vehicle data the item list is empty. When a location is present, each item gets a formatted
     * distance and the list is sorted by distance. The fourth argument must be non-null.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val vehicles = t1 as Resource
        val location = t2 as Optional<*>
        val useHybridDistanceUnits = t3 as Boolean
        val mergeRequests = t4 as Boolean?

        val model = vehicles.data() as VehicleDisplayListModel?
        val items: List<Any> = model?.vehicles?.let { vehicleModels ->
            var vehicleItems: List<VehicleItem> =
                (vehicleModels as Iterable<VehicleDisplayModel>).map { vehicle ->
                    val currentLocation = location.orElse(null) as GPSLocationModel?
                    val viewModel = payload as VehicleListViewModel
                    // Without a location, the distance is null rather than zero.
                    val distance = if (currentLocation != null) {
                        DistanceFormatter.format(
                            currentLocation,
                            VehicleLocations.locationOf(vehicle),
                            viewModel.distanceUnits,
                            useHybridDistanceUnits,
                            VehicleListCallbacks(viewModel, 4)
                        )
                    } else null
                    VehicleItem(vehicle, distance)
                }
            val sortLocation = location.orElse(null) as GPSLocationModel?
            if (sortLocation != null) {
                // Sorting runs only when a location is present; otherwise the model's order is
                // kept.
                vehicleItems = vehicleItems.sortedWith(DistanceComparator(1, sortLocation))
            }
            // Vehicles separated by dividers, none after the last one
            buildList<Any> {
                vehicleItems.forEachIndexed { index, item ->
                    add(item)
                    // For 3 vehicles this yields vehicle, divider, vehicle, divider, vehicle. Each
                    // divider's id comes from the vehicle just above it.
                    if (index < vehicleItems.size - 1) {
                        add(DividerItem("divider_${item.vehicle.id}"))
                    }
                }
            }
        } ?: emptyList()

        // The same optional location is passed on, cast to the broader LocationModel.
        val currentLocation = location.orElse(null) as LocationModel?
        return ResourceUpdates.withData(
            vehicles,
            VehicleListContent(items, currentLocation, mergeRequests!!)
        )
    }

    /**
     * The menu callbacks are ActionMenuView's and Toolbar's own (their package-private listener
     * fields, which no public API reads); the app creates no such kind.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        throw IllegalStateException("kind $kind: AppCompat ActionMenuView internal, not created by the app")
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        throw IllegalStateException("kind $kind: AppCompat ActionMenuView/Toolbar internal, not created by the app")
    }

    /**
     * Kind 19 (CameraX's encoder) and the tap-to-focus kind are CameraX's own code, written
     * against package-private encoder fields and a focus state that the served CameraController
     * no longer lets callers post to; the app creates neither. Kind 3 never returns normally.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            19 -> throw IllegalStateException("kind 19: CameraX EncoderImpl internal, not created by the app")
            3 -> {
                payload as androidx.camera.video.Recorder
                Checks.checkState("In-progress recording shouldn't be null", false)
                throw NullPointerException()
            }
            else -> throw IllegalStateException("kind $kind: CameraX CameraController tap-to-focus internal, not created by the app")
        }
    }

    /**
     * Kind 19 and the tap-to-focus kind are CameraX internals as in [onFailure]. Kind 3 always
     * throws.
     */
    override fun onSuccess(t: Any?) {
        when (kind) {
            19 -> throw IllegalStateException("kind 19: CameraX EncoderImpl internal, not created by the app")
            3 -> {
                t as List<*>?
                CameraLog.debug("Recorder", "Encodings end successfully.")
                payload as androidx.camera.video.Recorder
                throw AssertionError(
                    "Attempted to finalize in-progress recording, but no recording is in progress."
                )
            }
            else -> throw IllegalStateException("kind $kind: CameraX CameraController tap-to-focus internal, not created by the app")
        }
    }

    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            9 -> {
                val agencies = t1 as List<*>
                // Loaded wraps the list as success. Idle starts a refresh and reports loading with
                // no data. Loading and Failed pass the list along only when it is non-empty, so an
                // empty list becomes null data.
                when (val agencyStatus = t2 as AgencyStatus?) {
                    is AgencyStatusLoaded -> ResourceSuccess(agencies)
                    is AgencyStatusIdle -> {
                        val repository = payload as AgencyRepository
                        // The refresh subscription is handed to the repository's composite
                        // disposable, so each idle status that arrives starts one more refresh.
                        val refreshSubscription = repository.refresh().subscribe()
                        repository.compositeDisposable.add(refreshSubscription)
                        ResourceLoading(null)
                    }
                    is AgencyStatusLoading -> ResourceLoading(agencies.ifEmpty { null })
                    is AgencyStatusFailed -> ResourceError(agencies.ifEmpty { null }, agencyStatus.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> with(payload as PairFunction) {
                // Other kinds delegate to the PairFunction held in the payload; its result must be
                // non-null.
                invoke(t1, t2)!!
            }
        }
    }

    override fun onResultReceived(code: Int, ex: Any?) {
        // Maps the code to its name for the log message. A code with no name, such as 9, logs an
        // empty message.
        val resultMsg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with ex as the throwable; all other codes are
        // logged at debug level.
        if (code == 7 ||
            code == 8 ||
            code == 6
        ) {
            Log.e("ProfileInstaller", resultMsg, ex as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMsg)
        }
        (payload as ProfileInstallReceiver).resultCode = code
    }

    /**
     * Every diagnostic logs the same message; neither the code nor the data is read.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /** A failed notification is dropped. */
    override fun onNotifyListenerFailed() {}

    /**
     * Only the last location in the result is forwarded, and an empty result does nothing. The
     * model is emitted to the callback's subject before it becomes the manager's last location.
     */
    override fun notifyListener(listener: Any) {
        val callback = (listener as LocationCallback) as LocationUpdateCallback
        val result = payload as LocationResult
        val locations = result.locations
        val size = locations.size
        val location: Location? = if (size == 0) null else locations[size - 1]
        if (location != null) {
            // The manager must be set on the callback by the time a non-empty result arrives.
            val manager = callback.manager!!
            val model = FusedLocationManager.toModel(location)
            callback.locationSubject.onNext(model)
            manager.lastLocation = model
            val level = LogLevel.DEBUG
            if (LogDispatcher.isLoggable(level)) {
                val elements = StackTraces.current("stackTrace")
                // The caller's frame sits at depth 4, or is the last one in shorter traces
                var element: StackTraceElement? = null
                if (elements.size != 0) {
                    element = if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                }
                val message =
                    "=== Current location -> ${model.latitude}, ${model.longitude} for ${callback.label}"
                val date = Date()
                val threadId = Thread.currentThread().id
                val threadName = Thread.currentThread().name
                val methodName = element?.methodName ?: "n/a"
                val lineNumber = element?.lineNumber ?: -1
                LogDispatcher.log(
                    LogEntry(
                        message, level, date, threadId, threadName,
                        null, null, LocationUpdateCallback::class.java, methodName, lineNumber
                    )
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun ofCustomAnimation(
            context: Context,
            enterResId: Int,
            exitResId: Int
        ): CallbackHandler {
            // Kind 8 carries, as its payload, ActivityOptions for the given enter and exit
            // animations.
            return CallbackHandler(
                8,
                ActivityOptions.makeCustomAnimation(
                    context, enterResId, exitResId
                )
            )
        }

        /** Splits a string such as "12.5km" into its number and its trailing unit. */
        @JvmStatic
        fun parseValueWithUnit(str: String?): ValueWithUnit? {
            // Null and empty input both give null.
            if (TextUtils.isEmpty(str)) {
                return null
            }
            val length = str!!.length
            val lastIndex = length - 1
            // Scans from the end for the last digit. Everything up to it is parsed as the number,
            // and the rest is the unit. For "12.5km" the last digit is at index 3, giving 12.5 and
            // "km"; "42" gives a null unit; "12 km" keeps the space in " km"; no digit at all, or
            // an unparsable prefix such as "a1b", gives null.
            for (index in lastIndex downTo 0) {
                if (Character.isDigit(str[index])) {
                    val end = index + 1
                    return try {
                        val value = str.substring(0, end).toFloat()
                        val unit = if (index == lastIndex) null else str.substring(end, length)
                        ValueWithUnit(unit, value)
                    } catch (e: NumberFormatException) {
                        null
                    }
                }
            }
            return null
        }
    }

    fun toJsonString(value: Any?): String {
        // Output goes to a fresh StringWriter on each call, and a new encoder is built from the
        // builder each time.
        val str = StringWriter()
        try {
            val settings = payload as JsonDataEncoderBuilder
            // The builder's encoder writes the value with the registered encoders, then closes
            // and flushes its JSON writer, so all buffered output reaches the StringWriter. A null
            // value is written as JSON null.
            if (value == null) str.write("null") else settings.build().encode(value, str)
        } catch (ignore: IOException) {

        }
        // After an IOException, whatever was written so far is returned, which may be an empty
        // string.
        return str.toString()
    }
}

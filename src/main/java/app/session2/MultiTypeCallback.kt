/*
 * Packs many small callbacks into one class: the integer tag picks the behaviour and the value
 * field carries the object that behaviour works on. A constructor sets both fields once, and every
 * method reads that same pair. apply turns Rx inputs into streams, singles or view models. test
 * filters on view-holder positions, and the Retrofit methods settle either a CompletableFuture or
 * a coroutine Continuation. adapt builds a fresh tag-5 instance around a new future and enqueues
 * it, so that instance's onResponse and onFailure take the future branch. A tag that does not
 * match the runtime type in value fails with ClassCastException at the first cast.
 */
package app.session2

import android.app.Application
import android.content.ClipDescription
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.bus.BusViewHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.customlink.CustomLinkAgencies
import app.customlink.CustomLinkState
import app.diagnostics.StackTraces
import app.formatters.FormatterGroup
import app.iconloader.DefaultIconLoader
import app.icons.IconRequest
import app.icons.IconShape
import app.infopanel.PanelContent
import app.infopanel.PendingPanelContent
import app.infopanel.PlaceItem
import app.infopanel.PlaceItemFormatters
import app.infopanel.PlaceItemState
import app.infopanel.PlaceSearchViewModel
import app.infopanel.ReadyPanelContent
import app.logging.LogEntry
import app.logging2.Logger2 as Logger
import app.mapping.StateMappers
import app.markers.MarkersStore
import app.panel.PanelContentResolver
import app.placeicons.PlaceIcons
import app.state.DataState
import app.state.ErrorState
import app.train.TrainTrackingViewModel
import app.train.TrainViewHolder
import app.util2.DateTimeUtils
import app.util2.ObservableUtils
import androidx.core.util.Preconditions
import app.util3.ClassResolver
import app.util3.DistanceUtils

import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashlyticsReporter
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.transit_api.impl.TransitStopsService
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.travel_tokens.impl.TravelTokenRepository
import co.zenbevo.android.lib.utqr.impl.QrSessionManager

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.behavior.SwipeDismissBehavior

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Date
import java.util.Optional
import java.util.WeakHashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
import travel.nornerio.app.ui.views.PanelHeaderView

import retrofit2.HttpException
import androidx.core.content.ContextCompat
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.android.gms.tasks.OnFailureListener
import inputcontent.ContentSource

/**
 * Unchecked casts are suppressed because value is typed Any? and each branch casts it to the type
 * its tag expects.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeCallback : Function<Any, Any>, Callback<Any?>, CallAdapter<Any?, Any?>, Predicate<Any>, OnFailureListener,
    FutureCallback<Any?> {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val tag: Int

    /**
     * Payload for the chosen behaviour; its runtime type must match the tag, for example a
     * CompletableFuture for tag 5 or a PlaceSearchViewModel for tag 3.
     */
    @JvmField
    val value: Any?

    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    /**
     * Always uses tag 21 and stores a CameraCaptureSessionCompat wrapper; on API 28 and above the
     * handler is not used at all.
     */
    constructor(session: CameraCaptureSession, handler: Handler?) {
        tag = 21
        value = if (Build.VERSION.SDK_INT >= 28) {
            CameraCaptureSessionCompat.toCameraCaptureSessionCompat(session)
        } else {
            // Below API 28 the handler is passed to the wrapper when present, and a null handler
            // falls back to the handler-less wrapper.
            if (handler != null) CameraCaptureSessionCompat.toCameraCaptureSessionCompat(session, handler) else CameraCaptureSessionCompat.toCameraCaptureSessionCompat(session)
        }
    }

    /**
     * Tag 23 gets an empty WeakHashMap; every other tag gets the Android keystore, loaded with a
     * null parameter before it is stored.
     */
    constructor(i: Int) {
        tag = i
        value = when (i) {
            23 -> WeakHashMap<Any?, Any?>()
            else -> try {
                // Load failures of either kind are rethrown as IllegalStateException, so
                // construction either yields a loaded KeyStore or throws.
                KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            } catch (e: IOException) {
                throw IllegalStateException(e)
            }
        }
    }

    /**
     * Always tag 9; t and d must be non-null or the !! throws NullPointerException, while u may be
     * null.
     */
    constructor(t: Uri?, d: ClipDescription?, u: Uri?) {
        tag = 9
        // InputContentInfoCompat is platform-backed from API 25; older releases hold the three
        // fields themselves.
        value = ContentSource(t!!, d!!, u)
    }

    // Closes this session and every session opened before it, then drops it from the repository.
    override fun onFailure(e1: Throwable) {
        // Always throws IllegalStateException, whatever Throwable is passed in; no session is
        // touched.
        throw IllegalStateException("onFailure: camera-camera2 SynchronizedCaptureSession internal, not created by the app")
    }

    /**
     * Always throws IllegalStateException and never returns a value.
     */
    fun a(): Any = throw IllegalStateException("a: play-services-auth SignInHubActivity loader internal, not created by the app")

    // region Function
    override fun apply(o: Any): Any {
        // Dispatches on tag; any tag without its own branch falls to the final else and calls
        // refreshRegisteredTokens, so value must then be a TravelTokenRepository.
        when (tag) {
            0 -> {
                // Tag 0 emits the incoming state at once, then maps it through StateMappers on
                // every ten-second tick.
                val type = o as DataState
                val timerEmitSeconds = 10L
                // Delays the first repeat so emissions line up with whole ten-second marks.
                val repeatInterval = timerEmitSeconds -
                    DateTimeUtils.now((this.value as QrSessionManager).clock).toEpochSecond() % timerEmitSeconds
                // Example: at epoch second 1003 the remainder is 3, so the first tick comes 7
                // seconds later and the rest follow every 10 seconds.
                val repeater =
                    ObservableUtils.interval(
                        repeatInterval,
                        10L,
                        TimeUnit.SECONDS
                    ).map(StateMappers(type, 1))
                // concat subscribes to the repeater only after the single item completes, so the
                // unmapped state is always emitted first.
                return Observable.concat(Observable.just(type), repeater)
            }
            2 -> {
                // Tag 2 returns ready content as is; pending content waits for the first layout
                // event and is then resolved by a tag-5 PanelContentResolver.
                val config = o as PanelContent
                return when (config) {
                    is ReadyPanelContent -> {
                        Single.just(config)
                    }
                    is PendingPanelContent -> {
                        val params = this.value as InfoPanelContentFragment
                        val observable = params.layoutTracker.observe()
                        // Index 0 with a null default takes the first layout emission; if the
                        // source completes without emitting, the Single errors with
                        // NoSuchElementException.
                        val first = ObservableElementAtSingle<Any?>(observable, 0L, null)
                        SingleFlatMap<Any?, Any?>(first, PanelContentResolver(config, 5, params))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // Tag 3 builds a PlaceItem; a null place or selected value throws
                // IllegalStateException through error().
                val model = o as PlaceItemState
                val listItem = model.place ?: error("Required value was null.")
                val selected = model.selected ?: error("Required value was null.")

                val params = this.value as PlaceSearchViewModel
                val iconLoader = params.iconLoader
                val backgroundColor = ContextCompat.getColor(params.getApplication<Application>(), 2131100498)
                val iconRes = PlaceIcons.iconFor(listItem)
                val request = IconRequest(IconShape.CIRCLE, backgroundColor, null, null, iconRes)
                val segmentIconSource = (iconLoader as DefaultIconLoader).load(request)
                // A title on the model overrides the place's own name.
                val name = model.title ?: listItem.name
                val useWalkingTime = model.useWalkingTime
                val location = listItem.location
                val units = params.unitsProvider
                val userLocation = model.userLocation
                // Both distance and lastUpdated are null without a user location; otherwise the
                // same formatDistance call runs with two different formatters.
                val distance = if (userLocation != null) {
                    DistanceUtils.formatDistance(userLocation, location, units, useWalkingTime, FormatterGroup(22))
                } else {
                    null
                }
                val lastUpdated = if (userLocation != null) {
                    DistanceUtils.formatDistance(
                        userLocation,
                        location,
                        units,
                        useWalkingTime,
                        PlaceItemFormatters(params, 9)
                    )
                } else {
                    null
                }
                val hideStaleData =
                    ((params.configProvider as AppClientConfig).config as RemoteConfigSettings).hideStaleData
                return PlaceItem(
                    listItem.placeId,
                    name,
                    segmentIconSource,
                    selected,
                    distance,
                    lastUpdated,
                    hideStaleData,
                    listItem.journeyNodeId
                )
            }
            10 -> {
                // Tag 10 logs the markers-store error at DEBUG when that level is enabled, then
                // recovers with a Single of ErrorState so downstream sees data instead of onError.
                val error = o as Throwable
                val owner = ClassResolver.resolve(this.value as MarkersStore)
                val level = LogLevel.DEBUG
                if (Logger.isLoggable(level)) {
                    val elements = StackTraces.current("stackTrace")
                    // Takes the stack frame at index 4, or the last frame when there are four or
                    // fewer; a 3-frame stack uses index 2, and an empty one logs "n/a" and -1.
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    val message = "=== Markers store error -> $error"
                    val date = Date()
                    val threadId = Thread.currentThread().id
                    val threadName = Thread.currentThread().name
                    val methodName = element?.methodName ?: "n/a"
                    val lineNumber = element?.lineNumber ?: -1
                    Logger.log(
                        LogEntry(
                            message,
                            level,
                            date,
                            threadId,
                            threadName,
                            null,
                            null,
                            owner,
                            methodName,
                            lineNumber
                        )
                    )
                }
                return Single.just(ErrorState(error = error))
            }
            11 -> {
                // Tag 11 saves the stop as a one-item list and emits the same model once the save
                // completes.
                val model = o as TransitStopModel
                val db = (this.value as TransitStopsService).stopStore
                val listModel = TransitStopListModel(listOf(model))
                val saving = (db as ZenbeVoTransitStopRoomStore).save(listModel, null)
                return CompletableToSingle(saving, null, model)
            }
            13 -> {
                // When true, ticks start immediately and repeat every distanceInterval seconds
                // from remote config; when false a single 0 is emitted.
                val checkDistance = o as Boolean
                return if (checkDistance) {
                    val origin = this.value as TrainTrackingViewModel
                    val distanceInterval =
                        ((origin.configProvider as AppClientConfig).config as RemoteConfigSettings).distanceInterval
                    ObservableUtils.interval(0L, distanceInterval, TimeUnit.SECONDS)
                } else {
                    Observable.just(0L)
                }
            }
            14 -> {
                // Pairs the stored last location with the new one; get() throws
                // NoSuchElementException if the stored Optional is empty, while an empty input
                // becomes null.
                val optionalLastLocation = o as Optional<Any?>
                val lastLocation = (this.value as Optional<Any?>).get()
                return Pair(lastLocation, optionalLastLocation.orElse(null))
            }
            15 -> {
                // Tag 15 toggles the header: a list that is not VISIBLE (invisible or gone) is
                // expanded, otherwise collapsed; the result is the list's tag text with true for
                // expanded.
                val handle = this.value as PanelHeaderView
                val itemsView: View = handle.binding.itemsList as RecyclerView
                return if (itemsView.visibility != View.VISIBLE) {
                    handle.expand(true)
                    itemsView.tag.toString() to true
                } else {
                    handle.collapse(true)
                    itemsView.tag.toString() to false
                }
            }
            18 -> {
                // Tag 18 ignores the input and completes after the first page selection.
                return ObservableTake((this.value as OnboardingFragment).pageSelections, 1)
            }
            24 -> {
                val link = this.value as CustomLinkState
                // Tag 24 ignores the input and returns the stored state's customLink.
                return link.customLink
            }
            25 -> {
                val departure = o as DataState
                // Tag 25 maps each agency update together with the incoming departure state
                // through StateMappers tag 2.
                return (this.value as CustomLinkAgencies).agencyUpdates.map(StateMappers(departure, 2))
            }
            26 -> {
                val e = o as Throwable
                // Tag 26 records the error as non-fatal and returns a stream that never emits or
                // terminates; requireContext throws if the fragment is not attached.
                val ctx = (this.value as TicketNavigationBarFragment).requireContext()
                CrashlyticsReporter.recordException(ctx, e, false)
                return ObservableNever.INSTANCE
            }
            else -> {
                return (this.value as TravelTokenRepository).refreshRegisteredTokens()
            }
        }
    }
    // endregion

    fun b() {}

    /**
     * Retrofit reads this as the body type to convert, so value must then be a Type.
     */
    override fun responseType(): Type = this.value as Type

    fun d(o: Any?) {
        // Always throws IllegalStateException; the argument is ignored.
        throw IllegalStateException("d: play-services-auth SignInHubActivity result internal, not created by the app")
    }

    // Moves the dismissed view off screen in the swipe direction and notifies the listener.
    fun e(view: View): Boolean {
        // Always throws IllegalStateException; the view is not touched and nothing is returned.
        throw IllegalStateException("e: material SwipeDismissBehavior accessibility internal, not created by the app")
    }

    /**
     * Returns a new future right away and enqueues the call with a tag-5 callback holding it; this
     * instance's own tag and value play no part.
     */
    override fun adapt(t_: Call<Any?>): Any {
        val future = CompletableFuture<Any?>()
        t_.enqueue(MultiTypeCallback(5, future))
        return future
    }

    override fun onResponse(t_: Call<Any?>, t2_: Response<Any?>) {
        // Any tag other than 5 resumes a Continuation with the whole Response, leaving status
        // checks to the resumed caller.
        when (tag) {
            5 -> {
                // A successful status completes the future with the body, which may be null; any
                // other status fails it with an HttpException built from the response.
                if (t2_.isSuccessful) {
                    val future = this.value as CompletableFuture<*>
                    (future as CompletableFuture<Any?>).complete(t2_.body())
                } else {
                    val future = this.value as CompletableFuture<*>
                    future.completeExceptionally(HttpException(t2_))
                }
            }
            else -> (this.value as Continuation<Any?>).resume(t2_)
        }
    }

    /**
     * Transport or conversion failures settle the same future or continuation exceptionally.
     */
    override fun onFailure(t_: Call<Any?>, t2_: Throwable) {
        when (tag) {
            5 -> (this.value as CompletableFuture<*>).completeExceptionally(t2_)
            else -> (this.value as Continuation<Any?>).resumeWithException(t2_)
        }
    }

    /**
     * There is no tag check here, so value must be a Continuation whenever this listener is
     * registered.
     */
    override fun onFailure(t_: Exception) {
        (this.value as Continuation<Any?>).resumeWithException(t_)
    }

    /**
     * Success results are ignored.
     */
    override fun onSuccess(o: Any?) {}

    // region Predicate
    override fun test(t: Any): Boolean = when (tag) {
        // Tag 8 checks a BusViewHolder and every other tag a TrainViewHolder; an item passes only
        // while its holder is bound to an adapter position.
        8 -> (this.value as BusViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION
        else -> (this.value as TrainViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION
    }
    // endregion

    companion object {
        @JvmField
        var reflectedMethod: Method? = null

        /**
         * Uses the API 33 dynamic range profiles when the camera reports them; below API 33, or
         * when they are absent, it falls back to DynamicRangesCompat reading the characteristics
         * itself. The result always has tag 27.
         */
        @JvmStatic
        fun fromCameraCharacteristics(n_: CameraCharacteristicsCompat): MultiTypeCallback {
            var result: MultiTypeCallback? = null
            if (Build.VERSION.SDK_INT >= 33) {
                val profiles =
                    n_.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Preconditions.checkState(
                        Build.VERSION.SDK_INT >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                    )
                    result = MultiTypeCallback(27, DynamicRangesCompat.toDynamicRangesCompat(profiles))
                }
            }
            return result ?: MultiTypeCallback(27, DynamicRangesCompat.fromCameraCharacteristics(n_))
        }
    }
}

/*
 * A single class stands in for many small callbacks: each instance pairs an integer kind with a
 * target object, and most methods cast target to the type they need, so an instance only serves
 * the methods that match what it was built with and other calls fail with a ClassCastException.
 * The secondary constructors fill target for some kinds: an expiring cache, a byte buffer, a
 * long-keyed pointer map, a content provider client, or, by default, a JCA context whose provider
 * deriveKey reads. The Rx apply(value) switches on kind to turn a screen, view model, parser or
 * service into a stream, request or UI state. The remaining methods cover barcodes, byte encoding,
 * menus, insets, the settings list, map transactions and pointer tracking. The byte writers and
 * buildLayoutStates change the buffer or map held in target, so successive calls build on what
 * earlier calls left there.
 */
package app.interop

import actions.DispatchConsumer
import android.app.Application
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import org.bouncycastle.asn1.ASN1Object
import barcode.DetectedBarcode
import cache.TimedCache
import co.zenbevo.android.lib.lifecycle_utx.appState.AppStateObserver
import co.zenbevo.android.lib.payment.littlepay.mobile.model.LittlePayMobilePaymentSessionModel
import co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import events.PointerInputEvent
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException
import app.config4.RemoteConfigSettings as AppConfig
import components.ComponentHolder as ConfigRepository
import details.DetailModelHolder
import details.DetailsScreen
import details.PrimaryDetailModel
import details.PrimaryDetailState
import details.SecondaryDetailModel
import details.SecondaryDetailState
import dispatch.DispatchFunction
import events.PointerEventBatch
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Provider as InstanceSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.time.ZonedDateTime
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec
import com.nimbusds.jose.jca.JCAContext as CryptoContext
import journeydisruptions.JourneyDisruptionsHolder
import journeydisruptions.JourneyDisruptionsState
import journeys.JourneyListHolder
import journeys.JourneyListModel
import journeys.JourneyListState
import kotlin.math.max
import kotlin.math.min
import layout.InsetPaddingState
import lifecycle.AppState
import appstate.AppStates.Background as BackgroundAppState
import appstate.AppStates.Foreground as ForegroundAppState
import littlepay.LittlePaySessionParser
import mapping.DispatchMapper
import maps.MapSettingsProxy
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuState
import monitoring.LiveStatusMapper
import navigation.StartActivityRequest
import pager.PageChangeListener
import passengers.PassengerSelectionModel
import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerSnapshot
import pointer.PositionMapper
import reservation.DataCollectionViewModel
import reservation.ReservationDispatch
import resolvers.DispatchResolver
import routes.RouteDetailModel
import schedule.ScheduleFragment
import schedule.ScheduleViewModel
import settings.ActionSettingItem
import settings.SettingItem
import settings.SettingSection
import settings.SettingsState
import settings.SettingsViewModel
import settings.SwitchSettingItem
import sparse.LongKeyedArray
import stripe.StripeCardLauncher
import ticketdetail.TicketDetailScreen
import ticketpass.TicketPassModel
import ticketui.TicketUiState
import ticketview.TicketViewModel
import timing.Intervals
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment
import travel.nornerio.app.activities.reserve.passengers.SelectPassengersFragment
import travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService
import com.nimbusds.jose.util.ByteUtils as ByteArrays
import util.Checks
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.nimbusds.jose.util.IntegerUtils as IntegerBytes
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import com.google.android.gms.internal.measurement.E1_2

/**
 * kind is fixed at construction and chooses the branch in apply(value) and test(); target is
 * mutable and holds whatever object the chosen method casts and reads.
 */
class MultiDispatch(val kind: Int, var target: Any?) :
    Function<Any, Any>,
    InsetsListener,
    MenuCallback,
    Predicate<Any>,
    DetectedBarcode,
    InstanceSource<Any>,
    Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Any>,
    PageChangeListener {

    /**
     * Kind 13 leaves target null, and any kind other than 10, 13, 18 and 19 gets a fresh crypto
     * context, which is what deriveKey expects to find.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // DEFAULT_EXPIRY is read as a number of minutes because of the TimeUnit passed with
            // it.
            10 -> target = TimedCache(Intervals.DEFAULT_EXPIRY, TimeUnit.MINUTES)
            13 -> {}
            // This buffer is what writeInt, writeEncoded and writeBytes append to, so those calls
            // need an instance built with kind 18.
            18 -> target = ByteArrayOutputStream()
            // This map, keyed by pointer id, carries pointer state from one buildLayoutStates call
            // to the next.
            19 -> target = LongKeyedArray()
            else -> target = CryptoContext()
        }
    }

    /**
     * The unstable client is null when no provider answers the URI, which is why c() and close()
     * accept a null target.
     */
    constructor(context: Context, uri: Uri) :
        this(29, context.contentResolver.acquireUnstableContentProviderClient(uri))

    companion object {
        // Prefixes the data (empty when null) with its encoded length.
        @JvmStatic
        fun prefixWithLength(data: ByteArray?): ByteArray {
            val bytes = data ?: ByteArray(0)
            // For three data bytes the result is seven bytes: the four-byte length 3 followed by
            // the data; a null input gives only the length bytes for 0.
            return ByteArrays.concat(IntegerBytes.toBytes(bytes.size), bytes)
        }
    }

    /**
     * Menu providers are notified only while the overflow menu is not showing.
     */
    override fun onMenuModeChange(menu: MenuState) {
        val toolbar = target as Toolbar
        // The presenter, the menu providers and the toolbar's own callback are private to
        // appcompat; its public menu host reruns the providers while the overflow menu is closed.
        if (!toolbar.isOverflowMenuShowing) {
            toolbar.invalidateMenu()
        }
    }

    /**
     * The format code is passed through unchanged from the ML Kit barcode.
     */
    override fun getFormat(): Int = (target as Barcode).format

    /**
     * rawValue can be null, for example when the barcode's bytes are not text, so callers must
     * handle a null text.
     */
    override fun getText(): String? = (target as Barcode).rawValue

    /**
     * The bounds are the axis-aligned box around the corner points, found by tracking the smallest
     * and largest x and y; no corner points means no bounds.
     */
    override fun getBounds(): Rect? {
        val points = (target as Barcode).cornerPoints
        points?.let {
            // The counters start at the opposite extremes so the first point always replaces them.
            // For example, corners (10,20), (50,18), (52,60) and (12,62) give Rect(10, 18, 52,
            // 62).
            var xMin = Integer.MAX_VALUE
            var xMax = Integer.MIN_VALUE
            var yMin = Integer.MAX_VALUE
            var yMax = Integer.MIN_VALUE
            for (i in points)
                i.apply {
                    xMin = min(xMin, x)
                    xMax = max(xMax, x)
                    yMin = min(yMin, y)
                    yMax = max(yMax, y)
                }
            return Rect(xMin, yMin, xMax, yMax)
        }
        return null
    }

    /**
     * No rotation is reported; the orientation is always 0.
     */
    override fun getOrientation(): Int = 0

    override fun getCornerPoints(): Array<Point>? = (target as Barcode).cornerPoints

    /**
     * Writes the int big-endian: ByteArrayOutputStream.write(int) keeps only the low eight bits,
     * so 0x01020304 becomes the bytes 01, 02, 03, 04.
     */
    fun writeInt(value: Int) {
        val out = target as ByteArrayOutputStream
        out.write(value ushr 24)
        out.write(value ushr 16)
        out.write(value ushr 8)
        out.write(value)
    }

    // Concat KDF over SHA-256, producing a 256-bit AES key.
    @Throws(JOSEException::class)
    fun deriveKey(
        secretKey: SecretKeySpec,
        kdfInput: ByteArray?,
        apv: ByteArray?,
        apu: ByteArray?,
        pub: ByteArray?,
        priv: ByteArray?
    ): SecretKeySpec {
        // The other-info block is the five inputs joined in argument order, and the same block is
        // fed to every round.
        val otherInfo = ByteArrays.concat(kdfInput, apv, apu, pub, priv)
        val baos = ByteArrayOutputStream()
        // With no provider in the context, the platform's default SHA-256 implementation is used.
        val provider: Provider? = (target as CryptoContext).provider
        val md: MessageDigest = try {
            if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw JOSEException("Couldn't get message digest for KDF: ${e.message}", e)
        }
        var i = 1
        while (true) {
            // The digest size in bits is computed as a Long first so that a size too large for an
            // Int is caught before the narrowing.
            val digestSizeBits = md.digestLength * 8L
            val digestLengthInt = digestSizeBits.toInt()
            if (digestLengthInt.toLong() != digestSizeBits) {
                throw IntegerOverflowException()
            }
            // The round count is the 256-bit key size divided by the digest size, rounded up;
            // SHA-256 gives 256 bits, so (256 + 255) / 256 = 1 and the loop runs once.
            if (i > (digestLengthInt + 255) / digestLengthInt) {
                break
            }
            // Each round hashes the counter, then the shared secret, then the other info, and
            // digest() resets the digest so the next round starts clean.
            md.update(IntegerBytes.toBytes(i))
            md.update(secretKey.encoded)
            if (otherInfo != null) {
                md.update(otherInfo)
            }
            try {
                baos.write(md.digest())
                ++i
            } catch (e: IOException) {
                throw JOSEException("Couldn't write derived key: ${e.message}", e)
            }
        }
        val kdfOutput = baos.toByteArray()
        // Output longer than 32 bytes is cut to its first 32; with SHA-256 and one round the
        // output is exactly 32 bytes and is used as it is.
        return if (kdfOutput.size == 32) SecretKeySpec(
            kdfOutput,
            "AES"
        ) else SecretKeySpec(ByteArrays.subArray(kdfOutput, 0, 32), "AES")
    }

    /**
     * Appends the object's ASN.1 encoding; a null object or a failing encode ends in a
     * RuntimeException that wraps the cause.
     */
    fun writeEncoded(encodable: ASN1Object?) {
        try {
            val receiver = target as ByteArrayOutputStream
            receiver.write(encodable?.encoded)
        } catch (e: Exception) {
            throw java.lang.RuntimeException(e.message, e)
        }
    }

    /**
     * Any failure, including a null array, is rethrown as an unchecked RuntimeException.
     */
    fun writeBytes(bytes: ByteArray?) {
        try {
            val receiver = target as ByteArrayOutputStream
            receiver.write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * The selection is fixed to "query = ?", so selectionArgs is expected to carry the single
     * value for that placeholder; a missing client or a RemoteException gives null.
     */
    fun c(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient?
        if (client == null) {
            return null
        } else {
            try {
                return client.query(uri, projection, "query = ?", selectionArgs, null, null)
            } catch (ex: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", ex)
                return null
            }
        }
    }

    /**
     * Releases the provider client, and does nothing when none was acquired; call it once the
     * cursor work is done.
     */
    fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun onMenuItemSelected(menu: MenuState, item: MenuItem): Boolean {
        // The toolbar's own menu callback is private to appcompat, so no item is handled here.
        return false
    }

    /**
     * Delegates to the wrapped provider and insists on a non-null AppUpdateManager, turning a null
     * into a NullPointerException.
     */
    override fun get(): Any =
        (target as InstanceSource<*>).get() as com.google.android.play.core.appupdate.AppUpdateManager?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                // Takes the current submit flag as a single value; the Single fails if the stream
                // completes without emitting.
                return ((target as DataCollectionFragment).viewModel as DataCollectionViewModel)
                    .canSubmit.firstOrError()
            }

            1 -> {
                val enabled = value as Boolean
                val service = target as NornerioLiveMonitoringService
                // With false the service polls live status; with true it emits an empty status
                // once, after a persistence delay.
                return when (enabled) {
                    // The first tick fires at once and then every refresh interval;
                    // switchMapSingle drops a request still running when the next tick arrives,
                    // and errors fall back to the service's handler.
                    false -> Observable.interval(
                        0L,
                        service.getTrackingConfig().rtiRefreshIntervalSecs,
                        TimeUnit.SECONDS
                    )
                        .switchMapSingle(ReservationDispatch(6, service) as Function<Long, SingleSource<Any>>)
                        .map(LiveStatusMapper.INSTANCE)
                        .onErrorResumeNext(DispatchFunction(14, service) as Function<Throwable, Observable<Optional<Any>>>)

                    // The consumer runs when the stream is subscribed, and the empty value arrives
                    // only after liveMonitoringPersistSecs on the computation scheduler.
                    true -> Observable.just(Optional.empty<Any>())
                        .doOnSubscribe(DispatchConsumer(14, service))
                        .delay(
                            service.getTrackingConfig().liveMonitoringPersistSecs,
                            TimeUnit.SECONDS, Schedulers.computation()
                        )
                }
            }

            2 -> {
                // The input value is ignored; the adapter's clock is returned.
                return (target as app.tickets.list.TicketListAdapter).clock
            }

            3 -> {
                // Emits the first passenger selection available, as a Single.
                return ((target as SelectPassengersFragment).viewModel as PassengerSelectionModel)
                    .passengersSubject.distinctUntilChanged().firstOrError()
            }

            4 -> {
                val payload = value as String
                // The JSON payload is decoded with the parser's codec into a LittlePay session
                // model, and decoding errors propagate to the stream.
                return (target as LittlePaySessionParser).jsonCodec.decodeFromString(
                    LittlePayMobilePaymentSessionModel.serializer(),
                    payload
                ) as LittlePayMobilePaymentSessionModel
            }

            5 -> {
                // The input value is ignored and the view model's current ticket is wrapped in UI
                // state.
                return TicketUiState((target as TicketViewModel).ticket)
            }

            6 -> {
                return (target as RouteDetailModel).routeModel
            }

            9 -> {
                return TicketUiState((target as TicketPassModel).ticket)
            }

            // One schedule selection is taken and then combined with the given time.
            15 -> {
                val time = value as ZonedDateTime
                return (target as ScheduleViewModel).selection.firstOrError()
                    .map(DispatchFunction(27, time))
            }

            16 -> {
                val session = value as StripeSession
                // The client secret travels as the STRIPE_CLIENT_SECRET extra of the card-add
                // activity intent.
                return StartActivityRequest(
                    Intent(
                        (target as StripeCardLauncher).context,
                        StripeCardAddActivity::class.java
                    ).also { it.putExtra("STRIPE_CLIENT_SECRET", session.clientSecret) })
            }

            21 -> {
                target as DetailsScreen
                throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
            }

            22 -> {
                return PrimaryDetailState(
                    (target as DetailModelHolder).model as PrimaryDetailModel
                )
            }

            23 -> {
                return SecondaryDetailState(
                    (target as DetailModelHolder).model as SecondaryDetailModel
                )
            }

            25 -> {
                val model = (target as JourneyListHolder).model as JourneyListModel
                return JourneyListState(model.journeys)
            }

            27 -> {
                val appState = value as AppState
                return when (appState) {
                    // In the background the stream waits 30 seconds on RxJava's default timer
                    // scheduler and then emits the mapped state, while foreground is emitted at
                    // once.
                    BackgroundAppState -> {
                        target as AppStateObserver
                        Observable.timer(30L, TimeUnit.SECONDS)
                            .map(DispatchMapper(6, appState))
                    }

                    ForegroundAppState -> Observable.just(appState)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Disruptions from all segments are flattened in segment order. A null
                // route list becomes an empty one.
                val journey = (target as JourneyDisruptionsHolder).model
                // For example, segments with two disruptions and one disruption give a three-entry
                // list, the first segment's entries first.
                return JourneyDisruptionsState(
                    journey.segments.map {
                        it.disruptions
                    }.flatten().map { disruption ->
                        DisruptionsContract.Model.Disruption(
                            disruption.disruptionId,
                            disruption.startTime,
                            disruption.endTime,
                            disruption.title,
                            disruption.severity,
                            disruption.body,
                            disruption.externalUrl,
                            disruption.routes?.map { it.routeName } ?: emptyList()
                        )
                    })
            }
        }
    }

    override fun apply(
        captureBoardingLocation: Boolean,
        sendBoardingNotifications: Boolean,
        receiveBoardingNotifications: Boolean,
        useHybridDistanceUnits: Boolean,
        accessibilityModeEnabled: Boolean,
        authorized: Boolean
    ): Any {
        val viewModel = target as SettingsViewModel
        // Sections are added in a fixed order: travel (only when the travel tab is configured),
        // boarding location (only when authorized), notifications, then accessibility.
        val settings = buildList<SettingSection> {
            if ((viewModel.configProvider as ConfigRepository).config
                    .bottomNavigationTabs.contains("travel")
            ) {
                // Titles and summaries come from string resources looked up through the view
                // model's Application.
                val title = viewModel.getApplication<Application>().getString(2132018617)
                val distanceTitle = viewModel.getApplication<Application>().getString(2132018247)
                val distanceSummary = viewModel.getApplication<Application>().getString(2132018248)
                val distanceUnits = SwitchSettingItem(
                    "hybrid_distance_units",
                    distanceTitle,
                    distanceSummary,
                    null,
                    useHybridDistanceUnits
                )
                val restoreTitle = viewModel.getApplication<Application>().getString(2132018619)
                val restoreSummary = viewModel.getApplication<Application>().getString(2132018620)
                val items = listOf<SettingItem>(
                    distanceUnits,
                    ActionSettingItem("restore_hidden_disruptions", restoreTitle, restoreSummary)
                )
                add(SettingSection(title, items))
            }
            val configProvider = viewModel.configProvider
            // The boarding-location section appears only for an authorized user when location
            // capture is not disabled in config.
            if (authorized) {
                val config = (configProvider as ConfigRepository).config
                if (!config.passengerEventsCaptureLocationDisabled) {
                    val title = viewModel.getApplication<Application>().getString(2132018259)
                    val captureTitle = viewModel.getApplication<Application>().getString(2132018245)
                    val captureSummary = viewModel.getApplication<Application>().getString(2132018246)
                    add(
                        SettingSection(
                            title,
                            listOf(
                                SwitchSettingItem(
                                    "capture_boarding_location",
                                    captureTitle,
                                    captureSummary,
                                    null,
                                    captureBoardingLocation
                                )
                            )
                        )
                    )
                }
            }
            val notificationsTitle = viewModel.getApplication<Application>().getString(2132018251)
            // The system notifications entry is always first; the two boarding switches are added
            // together only when authorized and the config enables them.
            val notificationItems = buildList<SettingItem> {
                add(
                    ActionSettingItem(
                        "system_notifications",
                        viewModel.getApplication<Application>().getString(2132018621),
                        null
                    )
                )
                if (authorized) {
                    val config = (configProvider as ConfigRepository).config
                    if (config.showBoardingNotificationOptions) {
                        add(
                            SwitchSettingItem(
                                "receive_boarding_notifications",
                                viewModel.getApplication<Application>().getString(2132018254),
                                viewModel.getApplication<Application>().getString(2132018255),
                                null,
                                receiveBoardingNotifications
                            )
                        )
                        // Unlike the other switches, this one receives a third string where the
                        // others pass null.
                        add(
                            SwitchSettingItem(
                                "send_boarding_notifications",
                                viewModel.getApplication<Application>().getString(2132018256),
                                viewModel.getApplication<Application>().getString(2132018260),
                                viewModel.getApplication<Application>().getString(2132018252),
                                sendBoardingNotifications
                            )
                        )
                    }
                }
            }
            add(SettingSection(notificationsTitle, notificationItems))
            val accessibilityTitle = viewModel.getApplication<Application>().getString(2132018616)
            val accessibilitySummary = viewModel.getApplication<Application>().getString(2132018615)
            // The accessibility section has no title and always comes last.
            add(
                SettingSection(
                    null,
                    listOf(
                        SwitchSettingItem(
                            "accessibility_mode",
                            accessibilityTitle,
                            accessibilitySummary,
                            null,
                            accessibilityModeEnabled
                        )
                    )
                )
            )
        }
        // For example, an unauthorized user with no travel tab gets two sections: notifications
        // with one item, then accessibility.
        return SettingsState(settings)
    }

    /**
     * The three paging callbacks are empty, so page events are ignored.
     */
    override fun onPageScrolled(position: Int, offset: Float) {}

    override fun onPageSelected(position: Int) {}

    override fun onScrollStateChanged(state: Int) {}

    override fun test(value: Any): Boolean {
        // Kind 14: a reservable trip row passes its clicks on only once a trip is bound.
        if (kind == 14) return (target as app.reservation.ReservableTripViewHolder).reservableTrip != null
        // Every kind other than 14 reads the schedule fragment's toggle, passing values only while
        // it is enabled.
        return (target as ScheduleFragment).binding.toggle.isEnabled
    }

    // Each of the following sends one int argument with its transaction code.
    fun connect() {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            // Each call writes its int argument before sending its own transaction code; only
            // setFlag writes anything other than 0.
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun disconnect() {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 2)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun initialize() {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun pause() {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 6)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun resetState() {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 16)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun setFlag(enabled: Boolean) {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            // The flag is sent as the int 1 or 0.
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transactVoid(parcel, 7)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun startSession() {
        try {
            val proxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 18)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val left = insets.systemWindowInsetLeft
        val state = target as InsetPaddingState
        // Only the left, top and right system insets are stored; the bottom inset is not written.
        state.insetLeft = left
        state.insetTop = insets.systemWindowInsetTop
        state.insetRight = insets.systemWindowInsetRight
        state.applyInsets()
        // The same insets are returned unconsumed, so the view's children still receive them.
        return insets
    }

    fun postAsync(value: Any?): ListenableFuture<*> {
        // The check runs before the future is created, so a failed check prevents any work from
        // being queued.
        Checks.verify()
        // The resolver gets this instance, code 18 and the value, and completes the future through
        // the adapter's completer.
        return CallbackToFutureAdapter.getFuture(DispatchResolver(this, 18, value))
    }

    fun buildLayoutStates(event: PointerInputEvent, positionMapper: PositionMapper): PointerEventBatch {
        val pointers = event.pointers
        // The change map is sized to the event's pointer count, with one entry per pointer id.
        val changes = LongKeyedArray(pointers.size)
        for (i in 0 until pointers.size) {
            val pointer = pointers[i] as PointerSample
            val id = pointer.id
            val previousStates = target as LongKeyedArray
            // The previous snapshot is looked up by pointer id in the map held in target, which
            // has to be a LongKeyedArray (kind 19).
            val previous = previousStates.get(id) as PointerSnapshot?
            val previousTime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            // A pointer with no snapshot is treated as new: its previous time and position equal
            // the current ones and it counts as not pressed before, so the change reads as a fresh
            // press.
            if (previous == null) {
                previousTime = pointer.time
                previousPosition = pointer.position
                previousPressed = false
            } else {
                // The stored screen position is mapped back to local coordinates for each event,
                // so the previous position follows any layout movement since it was recorded.
                previousPosition =
                    positionMapper.screenToLocal(previous.screenPosition)
                previousTime = previous.time
                previousPressed = previous.pressed
            }
            changes.put(
                pointer.id, PointerChange(
                    pointer.id,
                    pointer.time,
                    pointer.position,
                    pointer.pressed,
                    pointer.pressure,
                    previousTime,
                    previousPosition,
                    previousPressed,
                    pointer.type,
                    pointer.history,
                    pointer.scrollDelta,
                    pointer.originalPosition
                )
            )
            // Only pressed pointers keep a snapshot and a release removes it. For example, a
            // pointer down at t=100 and moved at t=116 reports previousTime 100 and
            // previousPressed true, and after its release the next appearance starts fresh.
            if (pointer.pressed)
                previousStates.put(pointer.id, PointerSnapshot(pointer.time, pointer.screenPosition, pointer.pressed))
            else
                previousStates.remove(pointer.id)
        }
        // The batch pairs the per-pointer changes with the original event.
        return PointerEventBatch(changes, event)
    }
}

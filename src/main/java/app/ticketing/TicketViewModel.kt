/*
 * Backs the ticket screen: for a ticket id it polls the repository for that ticket, turns the
 * ticket's validation payload into something the screen can show, and tracks the user's
 * reservations. Setting ticketId restarts the poll inside ticketBarcode, which writes each match
 * into barcodeLiveData, and decodedBarcode derives the display value from that. Because switchMap
 * only runs while observed, ticketBarcode must have an observer before barcodeLiveData or
 * decodedBarcode receives anything. Once registered as a lifecycle observer, resume and pause push
 * into foregroundSubject, which switches the repository stream. The scanned token in
 * ticketLiveData feeds both the passback check and the token-barcode case.
 */
package app.ticketing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Base64

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData

import app.time2.ClockProvider
import components.ComponentHolder
import app.config4.RemoteConfigSettings as ConfigScope
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.feedback.JsonEvent
import app.live.OnceLiveData
import app.logging2.LogMessage
import app.logging2.Logger2
import app.providers.ClockProviderImpl
import app.reservations.ReservationsRefreshable
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.sound.QueuedSound
import sound.SoundQueuePlayer
import app.sound.SoundQueuePlayerImpl
import co.zenbevo.android.lib.ticketer.impl.TicketerManager
import tickets2.TicketRepository
import trips.serialization.StartEvent
import app.trips.TripTracker
import app.util2.DateTimeUtils
import app.util2.LiveDataConverter
import co.zenbevo.android.lib.utqr.impl.UtQrManager
import operators.OperatorListAction
import travel.ticketless.app.activities.ticket.ticketDisplay.validation.NumberCodeCreatedBy

import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import co.zenbevo.android.lib.reservations_api.model.ReservationStatusModel
import co.zenbevo.android.lib.security.impl.PassbackDetection
import co.zenbevo.android.lib.ticketer.impl.TicketerServiceImpl
import co.zenbevo.android.lib.utqr.impl.UtqrServiceImpl

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.time.Clock
import java.time.Duration
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class TicketViewModel(
    application: Application,
    val ticketRepository: TicketRepository,
    val ticketer: TicketerManager,
    val utqrService: UtQrManager,
    val algorithmProvider: ClockProvider,
    val eventQueue: SoundQueuePlayer,
    val persistence: StoreManager,
    val tripTracker: TripTracker,
    val settingsProvider: ComponentHolder,
    val clock: Clock,
    reservationsRefreshable: ReservationsRefreshable,
) : ApplicationViewModel(application), DefaultLifecycleObserver {

    /**
     * Holds the ticket poll and the reservations subscription; it is cleared on every new non-null
     * ticket id and again in onCleared, so at most one poll runs at a time.
     */
    private val disposables = CompositeDisposable()
    private val pollDisposables = CompositeDisposable()

    /**
     * Setting this is what starts or replaces the ticket poll in ticketBarcode; null stops
     * emitting a ticket.
     */
    val ticketId: MutableLiveData<String?> = MutableLiveData()

    /**
     * Token read by isNotAuthorized and by the token-barcode case of decodedBarcode, which
     * re-emits whenever this changes.
     */
    private val ticketLiveData: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Starts as true, so a fresh subscription asks the repository for the foreground stream before
     * any lifecycle callback arrives.
     */
    private val foregroundSubject = BehaviorSubject.createDefault(true)

    var ticketState: OperatorListAction? = null

    var lastSeen: LastSeenModel? = null

    /** The shown ticket's id ([ticketId]), as the validation screens read it. */
    val pendingBarcode: MutableLiveData<String?> get() = ticketId

    /** The last scanned validation tag, which the passback check and the RenvoTo check read. */
    val scannedTag: MutableLiveData<String?> get() = ticketLiveData

    /** [isNotAuthorized], as the validation screens read it. */
    val isNotAuthorized: Boolean
        /**
         * The explicit JVM name keeps this getter from clashing with the isNotAuthorized()
         * function's signature.
         */
        @JvmName("notAuthorized") get() = isNotAuthorized()

    /** The remote-config settings ([getSettings]), as the validation screens read them. */
    val settings: RemoteConfigSettings
        /**
         * The explicit JVM name keeps this getter from clashing with the getSettings() function's
         * signature.
         */
        @JvmName("settingsValue") get() = getSettings()

    /**
     * Plays an event's sound and pattern by appending to the player's queue and then asking it to
     * play the next entry; the order matters because playNext reads from that queue.
     */
    fun recordEvent(event: JsonEvent) {
        val player = eventQueue as SoundQueuePlayerImpl
        player.queue.add(QueuedSound(event.sound, event.pattern as LongArray))
        player.playNext()
    }

    /**
     * Tracks a start event only for validation types listed in remote settings; other types return
     * without tracking anything.
     */
    fun logValidation(id: String, token: String?, validationType: ValidationType, isPassback: Boolean, visibleDuration: Long?) {
        val remoteSettings = getSettings() as RemoteConfigSettings
        if (!remoteSettings.passengerEventValidationTypes.contains(validationType)) {
            return
        }

        val source = "Ticket:" + id
        val type = when (validationType) {
            ValidationType.RenvoToVisualValidation -> "RenvoTo"
            else -> "Manual"
        }

        // The null filter drops visibleDuration when it is absent, so for a null duration the map
        // holds only the source entry.
        val additionalData = mapOf(
            "source" to type,
            "visibleDuration" to visibleDuration
        ).filterValues { it != null }

        val event = StartEvent(null, source, token, DateTimeUtils.now(clock), additionalData, 1.0, isPassback)
        tripTracker.track(event)
    }

    /**
     * Written with postValue from the io thread, so observers see the latest ticket on the main
     * thread, and a burst of polls may coalesce.
     */
    val barcodeLiveData: MutableLiveData<ValueHolder<TicketModel>?> = MutableLiveData()

    // Restarts ticket polling for every new ticket id; polling follows the foreground state.
    val ticketBarcode: LiveData<ValueHolder<TicketModel>?> =
        ticketId.switchMap { ticketId ->
            if (ticketId == null) {
                OnceLiveData<ValueHolder<TicketModel>?>().apply { postValue(null) }
            } else {
                // Disposes the previous ticket's poll and reservations subscription before
                // starting new ones.
                disposables.clear()
                val scheduler = Schedulers.io()
                // switchMap drops the repository stream for the old foreground flag each time the
                // flag changes, so only one stream is live.
                val disposable = foregroundSubject
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .switchMap { isForeground -> ticketRepository.observeTickets(isForeground) }
                    .subscribe { tickets -> barcodeLiveData.postValue(ticketRepository.findTicket(tickets, ticketId)) }
                disposables.add(disposable)
                // The user's reservations, for the validation screens' ticket count and glyph.
                // Only with the reservations tab: without it the manager is the stub, whose streams fail.
                if ((getSettings() as RemoteConfigSettings).bottomNavigationTabs.contains("reservations"))
                    // Feeds the reservations field, which is separate from reservationsState.
                    disposables.add(reservationsRefreshable.observeReservations().subscribeOn(scheduler).subscribe { reservations.postValue(it) })
                // Identical consecutive holders are not re-delivered to screen observers.
                barcodeLiveData.distinctUntilChanged()
            }
        }

    /** The ticket's state as the ticket screen follows it ([ticketBarcode]): its first loaded ticket picks the screen shown. */
    val liveData: LiveData<ValueHolder<TicketModel>?> get() = ticketBarcode

    /**
     * Derives the display value from the polled ticket, choosing a branch by the ordinal of the
     * ticket's validation type; ordinals without a branch throw IllegalArgumentException.
     */
    val decodedBarcode: LiveData<ValueHolder<Any>> =
        barcodeLiveData.distinctUntilChanged().switchMap { holder ->
            val ticket = holder?.get()
            if (ticket != null) {
                when (ticket.validationType.ordinal) {
                    0 -> {
                        val result: ValueHolder<Any> = try {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which the catch below turns into a Failure.
                            val bytes = Base64.decode(ticket.validationPayload, Base64.DEFAULT)
                            val drawable: BitmapDrawable?
                            if (bytes != null) {
                                val options = BitmapFactory.Options()
                                // Hardware bitmaps exist only from API 26, so older devices keep
                                // the default config.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    options.inPreferredConfig = Bitmap.Config.HARDWARE
                                }
                                // decodeByteArray returns null for bytes it cannot decode; in that
                                // case the result is still a Success, wrapping a null drawable.
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                                if (bitmap != null) {
                                    drawable = BitmapDrawable(getApplication<Application>().resources, bitmap)
                                    // Turning off filtering keeps scaled-up barcode pixels sharp
                                    // instead of blurred.
                                    drawable.setFilterBitmap(false)
                                } else {
                                    drawable = null
                                }
                            } else {
                                drawable = null
                            }
                            Success<Any>(BarcodeImage(drawable))
                        } catch (e: Exception) {
                            val level = LogLevel.ERROR
                            if (Logger2.isEnabled(level)) {
                                // The trace is captured here only to record a calling method and
                                // line in the log message; when it has four frames or fewer, the
                                // last frame is used.
                                val stackTrace = Throwable().stackTrace
                                val element = when {
                                    stackTrace.isEmpty() -> null
                                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                                    else -> stackTrace[4]
                                }
                                val message = "Unable to decode barcode base 64 string (${e.message})"
                                Logger2.log(
                                    LogMessage(
                                        message,
                                        level,
                                        Date(),
                                        Thread.currentThread().id,
                                        Thread.currentThread().name,
                                        null,
                                        null,
                                        TicketViewModel::class.java,
                                        element?.methodName ?: "n/a",
                                        element?.lineNumber ?: -1
                                    )
                                )
                            }
                            Failure<Any>(error = e)
                        }
                        // Wraps the already computed result, so this branch emits exactly once per
                        // ticket change.
                        MutableLiveData(result)
                    }
                    1 -> {
                        checkVvAlgorithm(ticket)
                    }
                    // Rebuilds the barcode from the repository each time the scanned token
                    // changes.
                    2 -> ticketLiveData.switchMap { token -> ticketRepository.tokenBarcode(ticket, token) }
                    3 -> {
                        val ticketerImpl = ticketer as TicketerServiceImpl
                        val config = ticketerImpl.sessionConfig
                        // Opens a session, authenticates, reads the session, builds a payload for
                        // the ticket, and encodes it as a barcode, each step feeding the next.
                        val observable = ticketerImpl.sessionManager.openSession(config)
                            .switchMap { session -> ticketerImpl.authenticate(session) }
                            .map { response -> ticketerImpl.readSession(response) }
                            .map { session -> ticketerImpl.createPayload(session, ticket) }
                            .map { payload -> ticketerImpl.encodeBarcode(payload) }
                        val scheduler = Schedulers.io()
                        LiveDataConverter.toLiveData(
                            observable
                                .subscribeOn(scheduler)
                                .observeOn(scheduler)
                                .timeout(Observable.timer(5L, TimeUnit.SECONDS)) { Observable.never<Any>() }
                                .map<ValueHolder<Any>> { Success<Any>(it) }
                                .onErrorReturn { Failure<Any>(error = it) }
                                .startWithItem(LoadingState<Any>(null))
                        )
                    }
                    4 -> {
                        val utqrImpl = utqrService as UtqrServiceImpl
                        val config = utqrImpl.sessionConfig
                        // The same session chain as the previous branch, using the UtQr service,
                        // and creating its payload with false as the third argument.
                        val observable = utqrImpl.sessionManager.openSession(config)
                            .switchMap { session -> utqrImpl.authenticate(session) }
                            .map { response -> utqrImpl.readSession(response) }
                            .map { session -> utqrImpl.createPayload(session, ticket, false) }
                            .map { payload -> utqrImpl.encodeBarcode(payload) }
                        val scheduler = Schedulers.io()
                        LiveDataConverter.toLiveData(
                            observable
                                .subscribeOn(scheduler)
                                .observeOn(scheduler)
                                .timeout(Observable.timer(5L, TimeUnit.SECONDS)) { Observable.never<Any>() }
                                .map<ValueHolder<Any>> { Success<Any>(it) }
                                .onErrorReturn { Failure<Any>(error = it) }
                                .startWithItem(LoadingState<Any>(null))
                        )
                    }
                    6 -> {
                        checkVvAlgorithm(ticket)
                    }
                    else -> throw IllegalArgumentException()
                }
            } else {
                // With no ticket loaded yet, the screen shows loading instead of an error.
                MutableLiveData(LoadingState<Any>(null))
            }
        }

    // Keeps reserved reservations that have not ended before the upcoming window and start within the display window.
    private val reservationFilter: (ReservationListModel?) -> ArrayList<ReservationModel>? = { response ->
        response?.reservations
            ?.filter { it.status == ReservationStatusModel.Reserved }
            ?.filter { it.endsAt.isAfter(DateTimeUtils.now(clock).minus(Duration.ofMinutes((getSettings() as RemoteConfigSettings).reservationExpiredDelayMins.toLong()))) }
            ?.filter { it.startsAt.isBefore(DateTimeUtils.now(clock).plus(Duration.ofMinutes((getSettings() as RemoteConfigSettings).reservationsTicketDisplayWindowMins.toLong()))) }
            ?.let { ArrayList(it) }
    }

    val reservations: MutableLiveData<ReservationListModel?> = MutableLiveData()

    /**
     * Chosen once, at construction, from the settings at that time; a later change of tabs does
     * not switch the branch.
     */
    val reservationsState: LiveData<ArrayList<ReservationModel>?> =
        when ((getSettings() as RemoteConfigSettings).bottomNavigationTabs.contains("reservations")) {
            true -> {
                val scheduler = Schedulers.io()
                reservationsRefreshable.observeReservations()
                    .observeOn(scheduler)
                    .subscribeOn(scheduler)
                    .map { reservationFilter(it) ?: ArrayList() }
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toLiveData() as LiveData<ArrayList<ReservationModel>?>
            }
            // Without the reservations tab, observers receive a null list.
            false -> OnceLiveData<ArrayList<ReservationModel>?>().apply { postValue(null) }
        }

    /**
     * Returns false when either the ticket id or the scanned token is missing. Otherwise it
     * returns true when validateAndSave rejects the pair within the configured passback timeout.
     */
    fun isNotAuthorized(): Boolean = ticketId.value?.let { ticketId ->
        ticketLiveData.value?.let { ticketToken ->
            !PassbackDetection.validateAndSave(
                persistence,
                (getSettings() as RemoteConfigSettings).passbackTimeoutInSeconds.toLong(),
                ticketId,
                ticketToken,
                clock,
            )
        }
    } ?: false

    /**
     * Uses only the first registered provider and throws NullPointerException when none is
     * registered. Errors from the code stream become a Failure after an initial LoadingState.
     */
    fun checkVvAlgorithm(ticket: TicketModel): LiveData<ValueHolder<Any>> {
        val provider = algorithmProvider as ClockProviderImpl
        val iterator = provider.registry.providers.iterator()
        if (!iterator.hasNext()) {
            throw NullPointerException("vv algorithm provider not found")
        }
        return LiveDataConverter.toLiveData(provider.code(iterator.next(), ticket).toObservable()
            .map { code -> vvCode(ticket, code) }
            .onErrorReturn { Failure<Any>(error = it) }
            .startWithItem(LoadingState<Any>(null)))
    }

    /** The provider's [code] as the ticket screen shows it: the day's glyph (visual validation), else the number on its panel. */
    private fun vvCode(ticket: TicketModel, code: String): ValueHolder<Any> =
        if (ticket.validationType == ValidationType.AgencyVisualValidation)
            /**
             * Here the code is rendered as a glyph image; every other validation type gets the
             * number-code holder instead.
             */
            Success<Any>(QrCode(BitmapDrawable(getApplication<Application>().resources, ClockProviderImpl.glyph(code))))
        else NumberCodeCreatedBy(getApplication(), code)

    /**
     * Assumes the holder is an AppClientConfig, and throws ClassCastException otherwise.
     */
    fun getSettings(): ConfigScope {
        return (settingsProvider as AppClientConfig).config
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * Switches the ticket poll to the foreground stream.
     */
    override fun onResume(owner: LifecycleOwner) {
        foregroundSubject.onNext(true)
    }

    /**
     * Switches the ticket poll to the background stream, through the switchMap in ticketBarcode.
     */
    override fun onPause(owner: LifecycleOwner) {
        foregroundSubject.onNext(false)
    }

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Unregisters so the owner's lifecycle no longer calls back into this view model after it is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Disposes all subscriptions before the base class finishes clearing, so no poll posts into
     * LiveData after clearing.
     */
    override fun onCleared() {
        pollDisposables.clear()
        disposables.clear()
        super.onCleared()
    }

    private companion object
}

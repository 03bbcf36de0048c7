package co.zenbevo.android.lib.security.impl

import app.account.model.AccountSource2
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.security.model.TamperStateModel
import app.config4.AppClientConfig
import app.config2.AppConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.components.AppComponents
import app.components.SecurityProvider
import app.security.clockdrift.ClockDriftMapper
import app.store.PreferencesStore
import store.StoreProvider
import tamperstate.OK
import tamperstate.SuspectState
import tamperstate.TamperedState
import util.DateTimeUtils
import util.getString

/**
 * Tamper manager that tracks the tamper state of the device clock.
 */
class ZenbeVoTamperManager(
        internal val userManager: AccountSource2,
        @JvmField internal val clockDriftManager: AppComponents,
        internal val config: AppClientConfig,
        internal val clock: AppConfig,
        private val storeManager: StoreProvider
) : SecurityProvider {

    override val tamperStateSubject = BehaviorSubject.create<TamperStateModel>()
    override val timestampSubject = getString(userStore, "TIMESTAMP")
            ?.let {
                val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
                ZonedDateTime.parse(it, formatter)
            }
            .let {
                it?.let {
                    BehaviorSubject.createDefault(it)
                }
            }
            .let {
                it ?: BehaviorSubject.create<ZonedDateTime>()
            }
    internal val compositeDisposable = CompositeDisposable()

    internal val userStore: PreferencesStore
        get() = storeManager.getStore(StoreType.USER)

    /** The store the tamper state is kept in (the user store), as the tamper-state read (WorkCallable kind 11) reads it. */
    internal fun tamperStore(): PreferencesStore = userStore

    init {
        // Fetch the current state for the tamper state.
        SingleFromCallable<TamperStateModel> {
            // Validate the current time offset if there is a timestamp stored.
            val date = timestampSubject
                    .value
                    ?: DateTimeUtils.now(clock.getClock())
            computeTamperState(
                    date,
                    TimeUnit.MINUTES.toMillis(
                            config
                            .config
                            .permittedWindforwardMins))
        }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onSuccess = TamperStateForwarder(this))
                .let {
                    compositeDisposable.add(it)
                }

        // Map authorisation changes to a tamper state, then save and publish it.
        userManager
                .observeSignInState()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ClockDriftMapper(this, 0))
                .switchMap { it as Observable<TamperStateModel> }
                .subscribeBy(onNext = TamperStatePersister(this))
                .let { compositeDisposable.add(it) }
    }

    /** The account source whose sign-ins the tamper state follows ([userManager]). */
    val accountManager: AccountSource2 get() = userManager

    /**
     * The tamper state of both checks together, for the sign-in flag [signedIn] (the wallet's
     * account changes): the one-off clock check against the trusted time ([ClockDriftMapper] 1,
     * which also publishes the drift it measured) blocks whatever the server's `Date` gives; else
     * the `Date` check (time since the last stored server time against the permitted drift) holds.
     */
    fun fetchSecurityState(signedIn: Any): Single<TamperStateModel> =
        (ClockDriftMapper(this, 1).apply(signedIn) as Single<TamperStateModel>).map { drift ->
            if (drift.state == TamperedState) drift else computeTamperState(
                timestampSubject.value ?: DateTimeUtils.now(clock.getClock()),
                TimeUnit.MINUTES.toMillis(config.config.permittedWindforwardMins)
            )
        }

    /** Saves [state] and publishes it, as a fresh check does. */
    fun storeSecurityState(state: TamperStateModel) = TamperStatePersister(this).invoke(state)

    /**
     * Calculate the tamper state from the time elapsed since [previousCheckTime].
     */
    private fun computeTamperState(
            previousCheckTime: ZonedDateTime,
            permittedDriftMillis: Long
    ): TamperStateModel {
        val clock = this.clock.getClock()
        val currentTime: ZonedDateTime = DateTimeUtils.now(clock)
        val millisSinceLastCheck = Duration.between(
                previousCheckTime,
                currentTime)
                .toMillis()
        val nearDriftMillis = permittedDriftMillis * 0.75
        return when {
            millisSinceLastCheck >= permittedDriftMillis -> TamperStateModel(
                    state = TamperedState)
            millisSinceLastCheck >= nearDriftMillis -> TamperStateModel(state = SuspectState)
            else -> TamperStateModel(state = OK)
        }
    }

    /** Where a timestamp check reads the app config (its time-check window): the app config this manager holds. */
    val configProvider: app.config.AppConfigProvider get() = app.config.AppConfigProvider { clock }

    /**
     * The tamper state for the trusted time [time] against the device clock, allowing
     * [windowMinutes] of drift (as the start-up check does with the stored timestamp).
     */
    fun checkTime(time: ZonedDateTime, windowMinutes: Long): TamperStateModel =
        computeTamperState(time, TimeUnit.MINUTES.toMillis(windowMinutes))

    companion object
}

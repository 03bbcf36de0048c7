/*
 * Holds the main screen's state: the selected navigation item, restored from preferences, and a
 * badge value combined from a timer-driven alert count, the tamper state and user info. The two
 * init blocks run interleaved with the property initialisers in textual order, so anything they
 * read, such as the lazy item list, must be declared above them. Navigation choices are written
 * back under the same preference key the first init block reads, so the choice survives a new
 * instance.
 */
package app.main

import account.AccountSource
import alerts.AlertsRepository
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.AppConfig
import appstate.RemoteConfig
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.lifecycle_utx.appState.ZenbeVoAppStateObserver
import co.zenbevo.android.lib.location.LocationModel
import location.LocationStatus
import co.zenbevo.android.lib.location.manager.impl.LocationSession
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager
import components.ComponentHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import connectivity.ConnectivityMonitor
import app.util2.PreferenceObservables
import app.util2.toNavigationItem
import androidx.lifecycle.map
import util.toLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableSkip
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.util.Optional
import java.util.concurrent.TimeUnit
import app.mapping.Dispatcher
import pairing.PairFunction
import reservations.ReservationSource
import app.components.SecurityProvider
import services.ClockService
import tickets2.TicketRepository
import travel.nornerio.app.activities.main.MainContract.NavigationItem
import app.util3.ObservableCombiner
import util.getTicketlessPrefs

class MainViewModel(
    application: Application,
    @JvmField val componentHolder: ComponentHolder,
    @JvmField val securityProvider: SecurityProvider,
    @JvmField val ticketRepository: TicketRepository,
    @JvmField val accountSource: AccountSource,
    @JvmField val appConfig: AppConfig,
    @JvmField val reservationSource: ReservationSource,
    @JvmField val clock: Clock,
    @JvmField val connectivityMonitor: ConnectivityMonitor,
    @JvmField val remoteConfig: RemoteConfig,
    @JvmField val clockService: ClockService,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val alertsRepository: AlertsRepository
) : MainViewModel2(application) {

    @JvmField
    var locationDisposable: Disposable? = null

    @JvmField
    var lastLocation: LocationModel? = null

    @JvmField
    var locationManager: LocationSession? = null

    @JvmField
    val ticketsLazy = lazy(NavigationItemsProvider(this, 0))

    @JvmField
    val compositeDisposable = CompositeDisposable()

    /**
     * Must stay declared above the first init block, which reads it through navigationItems.
     */
    @JvmField
    val pendingTicketsLazy = lazy(NavigationItemsProvider(this, 1))

    /**
     * Never null after init: it starts with a listed item, and navigateTo only posts non-null
     * items.
     */
    @JvmField
    val selectedItemData: MutableLiveData<NavigationItem>

    @JvmField
    val ticketsData: MutableLiveData<List<NavigationItem>>

    @JvmField
    val pendingData: MutableLiveData<Any?>

    /** The badge the main screen shows: a warning, an unverified email or an alert count; empty for none. */
    @JvmField
    val optionalState = MutableLiveData<Optional<*>>()

    init {
        // Restore the saved item, else the configured one; only items in the list are accepted
        val savedId = getApplication<Application>().getTicketlessPrefs().getInt("SELECTED_MAIN_NAV_ITEM_ID", -1)
        // -1 is the default when nothing was saved, and any negative id skips the lookup. Example:
        // a saved 3 with an item of id 3 in the list selects that item; a saved 3 with no such
        // item falls back to the configured item.
        var item: NavigationItem? = if (savedId >= 0) {
            navigationItems.firstOrNull { it.id == savedId }
        } else {
            null
        }
        if (item == null) {
            item = (componentHolder as AppClientConfig).config.toNavigationItem()
        }
        // The configured item must also be in the list; if it is not, or neither source gives one,
        // the first listed item is used, and first() throws on an empty list.
        if (item != null && !navigationItems.contains(item)) {
            item = null
        }
        selectedItemData = MutableLiveData(item ?: navigationItems.first())

        ticketsData = MutableLiveData(emptyList())
        pendingData = MutableLiveData()
    }

    /**
     * Initialised after the first init block, in textual order; it turns the location manager's
     * app state stream into LiveData, and locationState returns this same instance.
     */
    @JvmField
    val locationStatus = (connectivityMonitor as ZenbeVoLocationManager).appState.toLiveData()

    /** The location status under the name the journey planner map reads. */
    val locationState: LiveData<LocationStatus> get() = locationStatus

    /** The location manager whose fixes the map's location overlays show. */
    val locationSession: ZenbeVoLocationManager get() = connectivityMonitor as ZenbeVoLocationManager

    /**
     * After a granted permission: the status is read again at once, so the location sessions
     * (this screen's included) start their updates without waiting for the next resume.
     */
    fun startSession() {
        locationSession.refreshStatus()
    }

    init {
        val scheduler = Schedulers.io()
        // combineLatest emits only once each of the three sources has emitted, then again on any
        // change. The timer fires at once and then every walletRefreshDurationInMs milliseconds,
        // and switchMap drops the previous tick's inner stream when the next tick arrives. The
        // last argument is used through its three-value apply, which builds the badge.
        Observable.combineLatest(
            Observable.interval(
                0L,
                ((componentHolder as AppClientConfig).config as RemoteConfigSettings).walletRefreshDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            ).switchMap(Dispatcher(25, this) as io.reactivex.rxjava3.functions.Function<Long, Observable<Optional<Int>>>),
            (securityProvider as ZenbeVoTamperManager).tamperStateSubject.distinctUntilChanged(),
            (accountSource as ZenbeVoUserManager).observeStoredUserInfo(),
            StateMappers.gpsMapper
        ).subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribeBy(onNext = SettingsObserver(this, 0))
            .addTo(compositeDisposable)

        // Pairs each app state with the one that follows it
        val appStateObserver = remoteConfig as ZenbeVoAppStateObserver
        val stateChanges = appStateObserver.states.distinctUntilChanged()
        val laterStateChanges = appStateObserver.states.distinctUntilChanged()
        // Both streams subscribe to the same states; skipping one element of the second and
        // zipping yields consecutive pairs. Example: Foreground, Background, Foreground gives
        // (Foreground, Background) and (Background, Foreground), and the filter keeps only the
        // first.
        ObservableCombiner.zip(stateChanges, ObservableSkip(laterStateChanges, 1), PairFunction(15))
            .filter(StateMappers.tamperMapper)
            .subscribeBy(onNext = SettingsObserver(this, 4))
            .addTo(compositeDisposable)

        // No scheduler is set for these two subscriptions, so their observers run on whatever
        // thread the preference streams emit on.
        PreferenceObservables.observeHybridDistanceUnits(clockService)
            .subscribeBy(onNext = SettingsObserver(this, 1))
            .addTo(compositeDisposable)

        PreferenceObservables.observeAccessibilityMode(clockService)
            .subscribeBy(onNext = SettingsObserver(this, 2))
            .addTo(compositeDisposable)
    }

    override val walletItems: MutableLiveData<NavigationItem> get() = selectedItemData

    /** The accessibility-mode setting, as the screens observe it. */
    val accessibilityMode: Observable<Boolean> get() = PreferenceObservables.observeAccessibilityMode(clockService)

    override fun navigateTo(item: NavigationItem) {

        // Compared by identity: passing the current instance does nothing, while a different
        // instance with the same id is saved and posted again.
        val mmm = if (selectedItemData.value !== item) item else null
        if (mmm != null) {
            // The id is saved before posting; postValue delivers to observers later on the main
            // thread, so reading the value right after this call may still give the old item.
            val editor = getApplication<Application>().getTicketlessPrefs().edit()
            editor.putInt("SELECTED_MAIN_NAV_ITEM_ID", mmm.id)
            editor.apply()
            selectedItemData.postValue(mmm)
        }
    }

    /**
     * The last known location, or the configured default location.
     */
    fun locationOrDefault(): LocationModel =
        lastLocation ?: LocationModel(
            ((componentHolder as AppClientConfig).config as RemoteConfigSettings).initialMapLatitude,
            ((componentHolder as AppClientConfig).config as RemoteConfigSettings).initialMapLongitude
        )

    public override fun onCleared() {
        // Stops the four subscriptions made in the second init block before the base class clears.
        compositeDisposable.dispose()

        super.onCleared()
    }

    /**
     * Each read builds a new LiveData chain: the alerts are reduced to the first one in
     * AlertComparator order, wrapped in an Optional, and unwrapped to null when there is none.
     */
    override val loadState: LiveData<Any?> get() =
        alertsRepository.observeAlerts().map(StateMappers.alertMapper).toLiveData()
            .map { (it as Optional<*>).orElse(null) }

    override val tickets: MutableLiveData<List<NavigationItem>> get() = ticketsData

    /**
     * Reading this forces pendingTicketsLazy, which is how the first init block triggers its
     * initialiser; the cast is unchecked, so a wrong element type fails only when an element is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override val navigationItems: List<NavigationItem> get() = pendingTicketsLazy.value as List<NavigationItem>
}

/*
 * Gathers the map screen's inputs into one stream. init combines four layer preference streams,
 * the menu-labels preference, the repository's transit stops and the state holder's trip-planning
 * results, and hands each combined value to CallbackDispatcher(7, this). The setters write toggles
 * to the GLOBAL preferences store and log three of the layers to analytics; they pass stop and
 * custom-location filters to the repository and the state holder. The one subscription lives in
 * disposables until onCleared. Several members cast injected interfaces to concrete classes, so
 * other implementations throw ClassCastException.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.dispatch2.CallbackDispatcher
import app.config4.AppClientConfig
import app.util2.PreferenceStreams
import app.config.ComponentHolder
import app.config.ConfigScope
import app.map.AccountRepository
import app.map.DefaultAccountRepository
import app.favourites.FavouriteMappers
import app.favourites.MapLayer
import app.map.StopFilter
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import app.favourites.TrafficLayer
import app.favourites.TransitLayer
import app.favourites.VehicleRoutesLayer
import app.favourites.VehiclesLayer
import app.mapping.Dispatcher
import app.mapstate.MapStateHolder
import mapstate.MapStateHolderContract
import app.shared.MapPreferenceObservables
import app.store.PreferencesStore
import app.store.StoreFactory
import app.transforms.AccountStreamMapper
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.store.StoreProvider

class MapViewModel(
    application: Application,
    val storeProvider: StoreManager,
    val accountRepository: AccountRepository,
    val configProvider: ComponentHolder,
    val analyticsService: AnalyticsTracker,
    val mapStateHolder: MapStateHolderContract
) : BaseAndroidViewModel(application) {
    /**
     * This is declared above init so it is already set when init adds the subscription; placed
     * below init, it would still be null there.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /** The store the map's transit stop filters live in: the account repository (the root ReceiptStore). */
    val feedRepository: AccountRepository get() = accountRepository

    val liveData = MutableLiveData<ViewState>()

    init {
        // The four layer streams come from one helper with different layer objects. Their places
        // in combineLatest set the order in which Dispatcher receives them.
        val composeOnClickListener =
            MapPreferenceObservables.mapFontObservable(globalStore(), TransitLayer, currentPreferences())
        val textStyle =
            MapPreferenceObservables.mapFontObservable(globalStore(), VehiclesLayer, currentPreferences())
        val lineSpacingExtra =
            MapPreferenceObservables.mapFontObservable(globalStore(), VehicleRoutesLayer, currentPreferences())
        val textAppearance =
            MapPreferenceObservables.mapFontObservable(globalStore(), TrafficLayer, currentPreferences())
        // This is read under the same key that setButtonLabelsPreference writes.
        val map = PreferenceStreams.observe(
            globalStore(),
            "show_map_menu_labels"
        )
            .map(FavouriteMappers.presentOrTrue)
        val repository = accountRepository as DefaultAccountRepository
        // Stops are subscribed on the io scheduler, repeats of an equal value are dropped, and
        // each value is mapped by AccountStreamMapper(3, repository).
        val transitStopsObservable = repository.transitStopsObservable
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .map(AccountStreamMapper(3, repository))
        val tripPlanningResultsObservable = (mapStateHolder as MapStateHolder).tripPlanningResultsObservable
        val rxEventBus = this.disposables
        // combineLatest emits nothing until all seven sources have emitted once. After that it
        // emits one value, built by Dispatcher(7, this), on each change of any source.
        rxEventBus.add(
            Observable.combineLatest(
                composeOnClickListener,
                textStyle,
                lineSpacingExtra,
                textAppearance,
                map,
                transitStopsObservable,
                tripPlanningResultsObservable,
                Dispatcher(7, this)
            )
                .subscribeBy(
                    onNext = CallbackDispatcher(
                        7,
                        this
                    )::invoke
                ))
    }

    public override fun onCleared() {
        // Disposing first stops the combined stream before the base class is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun currentPreferences(): ConfigScope {
        return (configProvider as AppClientConfig).config
    }

    fun globalStore(): PreferencesStore {
        // The factory is asked for the GLOBAL store on each call; init's streams and
        // preferenceStore all go through here.
        return (storeProvider as StoreFactory).getStore(StoreType.GLOBAL)
    }

    /** The store the map preferences are kept in (the GLOBAL store), as the layer toggles write them. */
    val preferenceStore: PreferencesStore
        get() = globalStore()

    /** [analyticsService], as the layer toggles log through it. */
    val analytics: AnalyticsTracker
        get() = analyticsService

    /**
     * Turns a map layer on or off in the GLOBAL store; the traffic, vehicles and transit layers are
     * logged as enabled or disabled.
     */
    fun setPreference(layer: MapLayer, enabled: Boolean) {
        // Example: turning VehiclesLayer off writes false under its key and then logs
        // map_layer_disabled with layer vehicles.
        PreferenceStreams.put(preferenceStore, layer.key, enabled)
        // Any layer other than these three is stored but not logged.
        val layerName = when (layer) {
            is TrafficLayer -> "traffic"
            is VehiclesLayer -> "vehicles"
            is TransitLayer -> "transit"
            else -> null
        }
        if (layerName != null) {
            analytics.logEvent(if (enabled) "map_layer_enabled" else "map_layer_disabled") { putString("layer", layerName) }
        }
    }

    /** Shows or hides a kind of stop (the transit filters that [accountRepository] keeps). */
    fun setTransitFilterPreference(filter: StopFilter) {
        (accountRepository as DefaultAccountRepository).setFilter(filter)
    }

    /** Shows or hides a custom location category (the filters that [mapStateHolder] keeps). */
    fun setCustomLocationFilterPreference(filter: CustomLocationFiltersUseCase.Filter) {
        (mapStateHolder as MapStateHolder).setFilter(filter)
    }

    /** Whether the map's buttons show their labels, stored as is; not logged. */
    fun setButtonLabelsPreference(enabled: Boolean) {
        PreferenceStreams.put(preferenceStore, "show_map_menu_labels", enabled)
    }
}

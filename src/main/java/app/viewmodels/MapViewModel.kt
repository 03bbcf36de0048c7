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
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Merges the four map layer preferences, the menu-label preference, transit stops and trip
 * planning results into one subscription. That subscription lives until onCleared.
 */
class MapViewModel(
    application: Application,
    val storeProvider: StoreManager,
    val accountRepository: AccountRepository,
    val configProvider: ComponentHolder,
    val analyticsService: AnalyticsTracker,
    val mapStateHolder: MapStateHolderContract
) : BaseAndroidViewModel(application) {
    /**
     * Properties initialise in declaration order, so this must stay above init; otherwise init
     * would see disposables as null.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    val liveData = MutableLiveData<ViewState>()

    /**
     * This runs during construction. Any provider not of the concrete type cast to below throws
     * ClassCastException while the view model is being created.
     */
    init {
        val composeOnClickListener =
            MapPreferenceObservables.mapFontObservable(globalStore(), TransitLayer.INSTANCE, currentPreferences())
        val textStyle =
            MapPreferenceObservables.mapFontObservable(globalStore(), VehiclesLayer.INSTANCE, currentPreferences())
        val lineSpacingExtra =
            MapPreferenceObservables.mapFontObservable(globalStore(), VehicleRoutesLayer.INSTANCE, currentPreferences())
        val textAppearance =
            MapPreferenceObservables.mapFontObservable(globalStore(), TrafficLayer.INSTANCE, currentPreferences())
        val map = PreferenceStreams.observe(
            globalStore(),
            "show_map_menu_labels"
        )
            .map<Boolean>(FavouriteMappers.presentOrTrue)
        // Only DefaultAccountRepository exposes transitStopsObservable, so any other
        // AccountRepository fails here.
        val repository = accountRepository as DefaultAccountRepository
        val transitStopsObservable = repository.transitStopsObservable
            .v(Schedulers.io())
            .j()
            .map(AccountStreamMapper(3, repository))
        // mapStateHolder must be a MapStateHolder, or this cast throws.
        val tripPlanningResultsObservable = (mapStateHolder as MapStateHolder).tripPlanningResultsObservable
        val rxEventBus = this.disposables
        // combineLatest waits until all seven sources have emitted at least once. After that, any
        // emission calls Dispatcher(7, this) with the latest value from each source.
        rxEventBus.c(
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
                    )
                ))
    }

    /**
     * disposables.d() is called before super.onCleared(), so the init subscription is handed off
     * first.
     */
    public override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    /**
     * Throws ClassCastException unless configProvider is an AppClientConfig.
     */
    fun currentPreferences(): ConfigScope {
        return (configProvider as AppClientConfig).config
    }

    /**
     * Every preference stream in init reads from the GLOBAL store.
     */
    fun globalStore(): PreferencesStore {
        return (storeProvider as StoreFactory).getStore(StoreType.GLOBAL)
    }

    /** The store the map preferences are kept in (the GLOBAL store), as the layer toggles write them. */
    val preferenceStore: PreferencesStore
        get() = globalStore()

    /** [analyticsService], as the layer toggles log through it. */
    val analytics: AnalyticsTracker
        get() = analyticsService
}

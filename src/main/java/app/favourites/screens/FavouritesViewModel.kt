/*
 * Feeds the favourites screen through two LiveData outputs built from Rx streams set up in init.
 * User changes from the account manager go to loading. Favourite items, the loader's loading flag,
 * the latest location and the distance units are combined into each favouritesResult. Location
 * fixes enter through onLocationChanged into locationSubject, so each new fix recomputes the
 * combined result. onCleared disposes every held subscription.
 */
package app.favourites.screens

import app.account.model.AccountManager
import connectivity.ConnectivityMonitor
import org.koin.core.context.GlobalContext
import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.account_api.impl.AccountManagerImpl
import co.zenbevo.android.lib.location.GPSLocationModel
import extensions.asObservable
import extensions.observeHybridDistanceUnits
import favouritesdata.FavouritesDataSource
import functions.CombinedFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import loaders.FavouritesLoader
import location.LocationProvider
import results.LoadResult
import settings.AppSettings
import tracking.AnalyticsTracker

class FavouritesViewModel constructor(
    application: Application,
    accountManager: AccountManager,
    dataSource: FavouritesDataSource,
    clock: AppSettings,
    val locationProvider: LocationProvider,
    val analyticsTracker: AnalyticsTracker
) : ApplicationViewModel(application) {

    private companion object

    var loaderSubscription: Disposable? = null

    /**
     * Holds the user-change and combined-favourites subscriptions made in init.
     */
    val disposables = CompositeDisposable()

    /**
     * It starts with an empty Optional so that combineLatest below can emit before the first fix,
     * because combineLatest waits for every source to emit at least once.
     */
    val locationSubject: BehaviorSubject<Optional<GPSLocationModel>> = BehaviorSubject.createDefault(Optional.empty())

    /** The location manager Koin serves (bound as the ConnectivityMonitor); the list screen starts its updates. */
    val locationManager: ConnectivityMonitor by lazy { GlobalContext.get().get<ConnectivityMonitor>() }

    /** The list screen's location subscription, kept here across its views; disposed in onCleared. */
    var locationDisposable: Disposable? = null

    /** A location fix: it becomes the location the favourites' distances are measured from. */
    fun onLocationChanged(location: GPSLocationModel) {
        FavouritesViewModelCallback(this, 2).invoke(location)
    }

    val loading = MutableLiveData<Boolean>()
    val favouritesResult = MutableLiveData<LoadResult>()

    init
    {
        // The cast requires the injected AccountManager to be an AccountManagerImpl. Each emission
        // goes to callback kind 0, which posts it to loading.
        disposables.add(
            (accountManager as AccountManagerImpl).observeUserChanges()
                .subscribeBy(onNext = FavouritesViewModelCallback(this, 0)::invoke)
        )

        val items = asObservable(dataSource)
        // The same data source must also be a FavouritesLoader, because its loadingSubject is one
        // of the combined inputs.
        val loader = dataSource as FavouritesLoader
        val distanceUnits = observeHybridDistanceUnits(clock)
        val combiner = CombinedFunction(14, this)
        // After all four inputs have emitted once, any change re-emits. CombinedFunction(14, this)
        // merges the latest values into the LoadResult that callback kind 1 posts to
        // favouritesResult.
        val observable = Observable.combineLatest(items, loader.loadingSubject, locationSubject, distanceUnits, combiner)
        disposables.add(observable.subscribeBy(onNext = FavouritesViewModelCallback(this, 1)::invoke))
    }

    override fun onCleared()
    {
        super.onCleared()
        // The subscriptions are disposed here so that none of them outlives the view model.
        disposables.dispose()
        loaderSubscription?.dispose()
        locationDisposable?.dispose()
    }
}

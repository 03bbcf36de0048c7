package travel.nornerio.app.activities.main.search

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.clock.ClockService
import app.format.DistanceFormatBase
import app.search.state.DependencyHolder
import app.search.state.SearchChanged
import app.search.state.SearchStarted
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import components.ComponentHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import search.SearchResultsCache
import searchhistory.SearchHistoryRepository

/**
 * The search screen's view model: the screen pushes what the user does into [actionSubject], the state
 * it shows (idle, results, error) arrives in [stateLiveData], and a picked result goes to the
 * search history.
 */
class SearchViewModel(
    application: Application,
    val componentHolder: ComponentHolder,
    val searchHistoryRepository: SearchHistoryRepository,
    val clockService: ClockService,
    val distanceFormatBase: DistanceFormatBase,
    val searchResultsCache: SearchResultsCache,
    val dependencies: DependencyHolder,
) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()

    /** [searchHistoryRepository], as the select-node screens name it. */
    val historyStore: SearchHistoryRepository get() = searchHistoryRepository

    /** The state the screen shows; posted, so it may be set from any thread. */
    val stateLiveData = MutableLiveData<Any?>()

    /** What the user does on the screen: the search starting, the text changing, a reset. */
    val actionSubject: PublishSubject<Any> = PublishSubject.create()

    /** The queries the user types, as the screen posts them (SearchChanged actions). */
    val queries: Observable<SearchQuery>
        get() = actionSubject.ofType(SearchChanged::class.java).map { it.query }

    /** The user's position when the search started, given to each query the user types. */
    var initialUserCoordinates: GPSLocationModel? = null
        private set

    init {
        compositeDisposable.add(
            actionSubject.ofType(SearchStarted::class.java).subscribe { initialUserCoordinates = it.userCoordinates }
        )
    }

    /** Either coarse or fine location permission is enough. */
    fun hasLocationPermission(): Boolean {
        val context = getApplication<Application>()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Whether the device's location setting is on. */
    val isLocationEnabled: Boolean
        get() {
            val manager = getApplication<Application>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(manager)
        }

    fun onAction(action: Any) {
        actionSubject.onNext(action)
    }

    /** Puts the picked result at the front of the search history. */
    fun selectItem(item: SearchItemModel) {
        compositeDisposable.add(searchHistoryRepository.addToHistory(item).onErrorComplete().subscribe())
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}

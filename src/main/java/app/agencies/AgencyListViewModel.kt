package app.agencies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent
import app.agency.AgencyStore
import app.location.AgencyContract
import app.resource.ValueHolder
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

class AgencyListViewModel(
        val agencyRepository: AgencyContract,
) : AgencyViewModel() {

    /**
     * Starts empty, so the combined stream emits as soon as agencies arrive, before any query is
     * typed.
     */
    val searchQuery: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())

    val disposables = CompositeDisposable()
    val loadingState = MutableLiveData<ValueHolder<List<AgencyModel>>>()

    init {
        val observable = (agencyRepository as AgencyStore).run {
            // Each new agency list restarts the search subscription. The BehaviorSubject replays
            // the current query, so the new list is filtered at once.
            observeAgencies().subscribeOn(Schedulers.computation()).switchMap {
                searchQuery.switchMap { op ->
                    afterHeuristicOrSearch(it, op)
                }
            }
        }

        disposables.add(observable.subscribeBy(onNext = loadingState::postValue))
    }

    /** The agencies found, empty while none are known. */
    override fun getResultsLiveData(): LiveData<List<AgencyModel>> = loadingState.map { it.get().orEmpty() }

    /** A tapped row (its agency and what was tapped), for the fragment to act on once. */
    val agencyClicks = SingleLiveEvent<Any>()

    override fun setSearchQuery(searchQuery: String?) {
        this.searchQuery.onNext(Optional.ofNullable(searchQuery))
    }

    /** Closing the search shows every agency again. */
    override fun setSearchActive(active: Boolean) {
        if (!active) searchQuery.onNext(Optional.empty())
    }

    override fun onAgencyClicked(event: Any?) {
        agencyClicks.value = event
    }

    /** Loads the agencies from the API again; the load is disposed with the view model. */
    override fun refresh() {
        disposables.add((agencyRepository as AgencyStore).loadAgencies().onErrorComplete().subscribe())
    }

    override fun onCleared() {
        // clear() disposes the subscriptions but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}

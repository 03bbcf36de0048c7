package app.agencies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
) : ViewModel() {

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

        disposables.add(observable.subscribeBy(onNext = loadingState::setValue))
    }

    override fun onCleared() {
        // clear() disposes the subscriptions but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}

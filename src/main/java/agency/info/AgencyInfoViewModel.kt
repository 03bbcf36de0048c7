package agency.info

import app.location.AgencyContract
import app.agency.AgencyStore
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import links.LinkRepository

class AgencyInfoViewModel(
    val agencies: AgencyContract,
    val links: LinkRepository
) : PurchaseBarPaymentViewModel() {
    val detailsSubject = BehaviorSubject.create<List<AgencyDetail>>()

    /** The agency the screen was opened for (AgencyInfoActivity's AGENCY_ID extra). */
    val agencyIdSubject = BehaviorSubject.create<String>()

    val disposables = CompositeDisposable()

    /** The agencies and the subscriptions, under the names the screen's callbacks use. */
    val agencyStore: AgencyContract get() = agencies
    val compositeDisposable: CompositeDisposable get() = disposables
    val loadState = MutableLiveData<Any>()

    init {
        // The cast throws ClassCastException if the contract is not an AgencyStore.
        val sourceStream = (agencies as AgencyStore).observeAgencies()
            .filter(NonEmptyLinksFilter)
            .doOnNext { result -> result.also { loadState.value = it } }
            .switchMap { result -> links.observeDetails(result) }
        disposables.add(sourceStream.subscribeBy(onNext = { detailsSubject.onNext(it) }))
    }

    override fun onCleared() {
        // Subscriptions are disposed first, so no emission reaches the subjects after clearing.
        disposables.dispose()
        super.onCleared()
    }
}

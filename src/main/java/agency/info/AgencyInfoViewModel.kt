package agency.info

import app.location.AgencyContract
import app.agency.AgencyStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.LiveDataConverter
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.mp.KoinPlatform
import app.config4.AppClientConfig
import components.ComponentHolder
import links.LinkRepository

class AgencyInfoViewModel(
    val agencies: AgencyContract,
    val links: LinkRepository
) : PurchaseBarPaymentViewModel() {
    /** The agency's link and contact rows, as the links repository details them. */
    val linkDetails = BehaviorSubject.create<List<AgencyDetail>>()

    /**
     * The agency the screen was opened for (AgencyInfoActivity's AGENCY_ID extra); on the main
     * screen's operator tab, which names none, the home agency of the app's settings.
     */
    val detailsSubject: BehaviorSubject<String> = BehaviorSubject.createDefault((KoinPlatform.getKoin().get<ComponentHolder>() as AppClientConfig).config.agencyId)

    /** The agency the screen shows ([detailsSubject]). */
    val agencyIdSubject: BehaviorSubject<String> get() = detailsSubject

    val disposables = CompositeDisposable()

    /** The agencies and the subscriptions, under the names the screen's callbacks use. */
    val agencyStore: AgencyContract get() = agencies
    val compositeDisposable: CompositeDisposable get() = disposables
    val loadState = MutableLiveData<Any>()

    init {
        // The cast throws ClassCastException if the contract is not an AgencyStore.
        val sourceStream = (agencies as AgencyStore).observeAgencyStates()
            .filter(NonEmptyLinksFilter)
            .doOnNext { result -> result.also { loadState.postValue(it) } }
            .switchMap { result -> links.observeDetails(result) }
        disposables.add(sourceStream.subscribeBy(onNext = { linkDetails.onNext(it) }))
    }

    /** The agency the screen shows, as the fragment reads it. */
    val agencyId: BehaviorSubject<String> get() = agencyIdSubject

    /**
     * The agency of [agencyId] in the agencies' current load state: loading (with the agency when
     * it is known already), failed, or loaded; loaded without that agency counts as failed.
     */
    val agencyState: LiveData<ValueHolder<AgencyModel>> = LiveDataConverter.toLiveData(
        Observable.combineLatest(agencyIdSubject, agencies.observeAgencyStates()) { id, state ->
            val agency = state.get()?.firstOrNull { it.agencyId == id }
            when {
                state is LoadingState -> LoadingState(agency)
                state is Failure -> Failure(agency, state.error)
                agency != null -> Success(agency)
                else -> Failure<AgencyModel>(null, NoSuchElementException("No agency $id"))
            }
        }
    )

    override fun onCleared() {
        // Subscriptions are disposed first, so no emission reaches the subjects after clearing.
        disposables.dispose()
        super.onCleared()
    }
}

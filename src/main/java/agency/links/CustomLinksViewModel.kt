package agency.links

import app.agency.AgencyStore
import app.dispatch2.CallbackDispatcher
import app.location.AgencyContract
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.lifecycle.ViewModel as ViewModelBase

class CustomLinksViewModel(agencyContract: AgencyContract) : ViewModelBase() {

    val events = SingleLiveEvent<Any?>()

    /** The link the user picked in the list, for the screen to open ([events]). */
    val selectedLink: SingleLiveEvent<Any?>
        get() = events

    val linksSubject = BehaviorSubject.create<Any?>()

    /** The agency whose links are shown (CustomLinksActivity's AGENCY_ID extra). */
    val agencyIdSubject = BehaviorSubject.create<String>()

    /** The agencies, with their custom links, that the link lists are taken from. */
    val linkSource: Observable<List<AgencyModel>> = (agencyContract as AgencyStore).observeAgencies()

    /** True once the link lists take no more updates (AgencyLinksCombiner then gives NoUpdate). */
    val updateSubject = BehaviorSubject.createDefault(false)

    val stateSubject = BehaviorSubject.create<Any?>()

    /**
     * Starts at false so new subscribers get a value at once.
     */
    val loadingSubject = BehaviorSubject.createDefault<Any>(false)

    val disposables = CompositeDisposable()

    init {
        disposables.add((agencyContract as AgencyStore).observeAgencyStates()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = CallbackDispatcher(2, this)::invoke))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {

        // Depth-first search through the links and their nested children
        @JvmStatic
        fun findLinkById(linkId: String, links: List<AgencyCustomLinkModel>): AgencyCustomLinkModel? {
            // Checks a parent before its children, so the first match in pre-order wins.
            links.forEach { link ->
                if (link.linkId == linkId) {
                    return link
                }
                // Links without children are skipped. Recursion depth equals the nesting depth.
                link.children?.let { childLinks ->
                    findLinkById(linkId, childLinks)?.let { return it }
                }
            }
            // Also returned for an empty list.
            return null
        }
    }
}

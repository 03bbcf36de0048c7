package agency.info

import app.resource.ValueHolder
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Observable
import links.LinkRepository

/** The custom-link rows of the agencies [state] holds (none while it holds no agencies). */
fun LinkRepository.observeDetails(state: ValueHolder<List<AgencyModel>>): Observable<List<AgencyDetail>> =
    Observable.just(state.get().orEmpty().flatMap { agency -> agency.customLinks.map(::CustomLinkDetail) })

package app.search

import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import searchhistory.SearchResultFilter
import java.util.Optional

/**
 * [SearchRepository] on the search backend ([service], the search module's "Search Api"): the
 * items of unknown type are left out; a failed call gives a [Failure] carrying its error.
 */
class SearchApiRepository(
    private val service: searchhistory.SearchRepository
) : SearchRepository {

    @Suppress("UNCHECKED_CAST")
    override fun search(query: String, location: GPSLocationModel?): Single<Optional<ValueHolder<List<SearchItemModel>>>> {
        return service.search(query, location?.latitude, location?.longitude, null)
            .map<Optional<ValueHolder<List<SearchItemModel>>>> { result ->
                val items = SearchResultFilter.removeUnknownInstance.apply(result.items) as List<SearchItemModel>
                Optional.of(Success(items))
            }
            .onErrorReturn { error -> Optional.of(Failure(null, error)) }
            .subscribeOn(Schedulers.io())
    }
}

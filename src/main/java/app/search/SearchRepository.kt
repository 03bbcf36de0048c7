package app.search

import app.resource.ValueHolder
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/** Place and stop search; results near [location] rank first when it is given. */
interface SearchRepository {
    fun search(query: String, location: GPSLocationModel?): Single<Optional<ValueHolder<List<SearchItemModel>>>>
}

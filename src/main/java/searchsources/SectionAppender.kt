package searchsources

import co.zenbevo.android.lib.search_api.impl.model.SearchListModel
import io.reactivex.rxjava3.functions.Function

/** Appends the matching custom locations after [searchResult]'s items. */
class SectionAppender(val searchResult: SearchListModel) : Function<Any, List<Any?>> {
    override fun apply(locations: Any): List<Any?> = searchResult.items + (locations as List<*>)
}

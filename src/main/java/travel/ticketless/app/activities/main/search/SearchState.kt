/*
 * Bundles a query with its result status, the result, history and favourite lists, the selection
 * flag and any error as one parcelable value.
 */
package travel.ticketless.app.activities.main.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel as SearchResult
import travel.nornerio.app.activities.main.search.SearchResultState

/**
 * The three lists are nullable, so null and an empty list stay distinct.
 */
@Parcelize
data class SearchState(
    val query: SearchQuery,
    val state: SearchResultState,
    val results: List<SearchResult>?,
    val history: List<SearchResult>?,
    val favourites: List<SearchResult>?,
    val resultSelected: Boolean,
    val error: Throwable?
) : Parcelable {

    companion object
}

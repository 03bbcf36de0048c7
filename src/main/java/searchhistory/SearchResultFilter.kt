package searchhistory

import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * The behaviour is fixed by mode, so use the shared companion instances.
 */
class SearchResultFilter(val mode: Int) : Function<Any, List<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): List<Any> {
        return when (mode) {
            // Keeps only the first history entry for each item id
            MODE_DEDUPE -> {
                // An empty Optional yields an empty list, never null.
                val history = (input as Optional<List<SearchHistoryItemModel>>).orElse(null)
                history?.distinctBy { it.item.id } ?: emptyList()
            }
            // Removes items of unknown type
            else -> (input as List<SearchItemModel>)
                .filter { item -> item !is SearchItemModel.Unknown }
        }
    }

    companion object {
        private const val MODE_DEDUPE = 0
        private const val MODE_REMOVE_UNKNOWN = 1

        @JvmField
        val dedupeInstance = SearchResultFilter(MODE_DEDUPE)

        @JvmField
        val removeUnknownInstance = SearchResultFilter(MODE_REMOVE_UNKNOWN)

        /** The search results' filter (items of unknown type left out), as searchLocations maps them. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val mapper = removeUnknownInstance as Function<Any, List<SearchItemModel>>
    }
}

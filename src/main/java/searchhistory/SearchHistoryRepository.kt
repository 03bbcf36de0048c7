package searchhistory

import app.location.AgencyContract
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import searchapi.SearchApi
import searchconfig.SearchConfig
import app.search.SearchHistoryStore
import store.StoreProvider

class SearchHistoryRepository(
    val context: SearchRepository,
    val prefs: AgencyContract,
    val storeRegistry: StoreManager,
    val settingsProvider: SearchConfig,
    val clock: Clock
) : SearchApi {

    /** The search backend ([context]), as searchLocations calls it. */
    val service: SearchRepository get() = context

    /**
     * The items of [result] with the agencies' custom locations whose names hold [query] (any
     * case) after them, as SearchListAppender joins them.
     */
    fun storeResults(query: String, result: SearchListModel): Single<List<SearchItemModel>> =
        prefs.observeAgencies().first(emptyList())
            .map { agencies -> agencies.flatMap { it.customLocations.orEmpty() }.filter { it.name.contains(query, ignoreCase = true) } }
            .map(SearchListAppender(result))

    /**
     * Puts the item at the front of the history with a fresh timestamp, replacing any
     * existing entry with the same id.
     */
    fun addToHistory(item: SearchItemModel): Completable {
        // The callable is lazy, so nothing is written until the Completable is subscribed. It then
        // runs on the io scheduler.
        return CompletableFromCallable(SearchHistoryWriter(item, this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /** Drops item from the stored history at once, on the calling thread. */
    fun deleteItem(item: SearchItemModel) {
        SearchHistoryWriter(this, item).call()
    }

    /**
     * Emits the stored history after the dedupe filter. Delivery stays on io, so callers must
     * switch threads before touching UI.
     */
    fun observeHistory(): Observable<List<Any>> {
        return storeRegistry.getStore(StoreManager.StoreType.GLOBAL)
            .observe(
                "search_history",
                SearchHistoryStore
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(SearchResultFilter.dedupeInstance)
    }
}

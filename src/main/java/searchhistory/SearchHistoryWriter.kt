/*
 * Adds or removes one search item in the global store's "search_history" list, as a Callable that
 * can be run directly or wrapped in a Completable. The constructor's argument order picks the
 * mode: repository first deletes, item first adds. Both modes read the whole stored list, drop
 * entries whose item id matches, and write the list back.
 */
package searchhistory

import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import java.util.concurrent.Callable
import app.search.SearchHistoryStore
import util.DateTimeUtils

class SearchHistoryWriter : Callable<Unit> {

    val mode: Int
    val repository: SearchHistoryRepository
    val item: SearchItemModel

    constructor(repository: SearchHistoryRepository, item: SearchItemModel) {
        mode = MODE_DELETE
        this.repository = repository
        this.item = item
    }

    constructor(item: SearchItemModel, repository: SearchHistoryRepository) {
        mode = MODE_ADD
        this.item = item
        this.repository = repository
    }

    override fun call() {
        when (mode) {
            MODE_ADD -> {
                val historyItem = SearchHistoryItemModel(item, DateTimeUtils.now(repository.clock))
                val globalStore = repository.storeRegistry.getStore(StoreManager.StoreType.GLOBAL)

                // The new entry goes first and older entries with the same id are removed, so
                // adding an item again moves it to the front.
                val newItems = listOf(historyItem) + repository.storeRegistry
                    .getStore(StoreManager.StoreType.GLOBAL)
                    .get("search_history", SearchHistoryStore).let { it as List<SearchHistoryItemModel>? }
                    .orEmpty()
                    .filterNot { it.item.id == item.id } // Drop any existing items with the same ID

                // Keeps the newest entries; with a limit of 10 and 11 entries, the oldest is
                // dropped.
                val limited = newItems.take(
                    repository.settingsProvider.config.maxSearchHistoryItems.toInt()
                )

                globalStore.put("search_history", limited, SearchHistoryStore)
            }
            // MODE_DELETE
            else -> {
                val globalStore = repository.storeRegistry.getStore(StoreManager.StoreType.GLOBAL)

                // Writes the list back even when no entry matched; a missing list is stored as an
                // empty one.
                globalStore
                    .get("search_history", SearchHistoryStore).let { it as List<SearchHistoryItemModel>? }
                    .orEmpty()
                    // Filter the item from the list
                    .filterNot { it.item.id == item.id }
                    // Re-save the history list
                    .run {
                        repository.storeRegistry.getStore(StoreManager.StoreType.GLOBAL)
                            .put("search_history", this, SearchHistoryStore)
                    }
            }
        }
    }

    private companion object {
        private const val MODE_ADD = 0
        private const val MODE_DELETE = 1
    }
}

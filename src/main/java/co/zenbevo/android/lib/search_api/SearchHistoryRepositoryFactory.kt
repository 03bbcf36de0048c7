/*
 * Lets Koin build a SearchHistoryRepository by calling this object with the scope and instance
 * context; each constructor argument is resolved from that scope.
 */
package co.zenbevo.android.lib.search_api

import org.koin.core.scope.Scope
import parameters.InstanceContext
import searchhistory.SearchHistoryRepository

/**
 * Koin definition that builds a [SearchHistoryRepository] from the dependencies in the scope.
 */
class SearchHistoryRepositoryFactory : (Scope, InstanceContext) -> SearchHistoryRepository {
    override fun invoke(scope: Scope, context: InstanceContext): SearchHistoryRepository {
        return with(scope) {
            // Each get() resolves the type the constructor expects at that position, so the scope
            // must provide a definition for all five.
            searchhistory.SearchHistoryRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}

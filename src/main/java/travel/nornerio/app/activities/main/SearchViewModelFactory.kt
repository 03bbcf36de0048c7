/*
 * Builds a SearchViewModel from seven scope lookups passed as named arguments, so reordering the
 * constructor's parameters does not change which dependency each name receives; renaming a
 * parameter breaks this call at compile time.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.search.SearchViewModel

class SearchViewModelFactory : Function2<Scope, ParametersHolder, SearchViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): SearchViewModel =
    SearchViewModel(
      application = scope.get(),
      componentHolder = scope.get(),
      searchHistoryRepository = scope.get(),
      clockService = scope.get(),
      distanceFormatBase = scope.get(),
      searchResultsCache = scope.get(),
      dependencies = scope.get(),
    )
}

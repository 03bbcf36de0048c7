/*
 * Constructs a SearchHistoryFragment with three dependencies from the Koin scope, each looked up
 * by the type of the parameter it fills.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.search.results.SearchHistoryFragment

class SearchHistoryFragmentFactory : Function2<Scope, ParametersHolder, SearchHistoryFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): SearchHistoryFragment =
    SearchHistoryFragment(
      scope.get(),
      scope.get(),
      scope.get(),
    )
}

/*
 * Builds a SearchFragment from five scope lookups, one per constructor parameter; adding a
 * fragment parameter without a default value requires a matching scope.get() here.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.search.SearchFragment

class SearchFragmentFactory : Function2<Scope, ParametersHolder, SearchFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): SearchFragment =
    SearchFragment(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
    )
}

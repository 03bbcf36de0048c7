/*
 * Creates a SearchIdleFragment from two scope lookups and returns it directly; every invoke yields
 * a separate fragment, while its dependencies come from Koin.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.search.results.SearchIdleFragment

class SearchIdleFragmentFactory : Function2<Scope, ParametersHolder, SearchIdleFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): SearchIdleFragment =
    SearchIdleFragment(
      scope.get(),
      scope.get(),
    )
}

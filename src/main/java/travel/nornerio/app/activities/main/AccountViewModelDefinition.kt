/*
 * Creates an AccountViewModel from the scope, ignoring the definition parameters.
 */
package travel.nornerio.app.activities.main

import app.account2.AccountViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import app.account.model.AccountSource2

class AccountViewModelDefinition : Function2<Scope, DefinitionParameters, AccountViewModel> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AccountViewModel {
    val source = scope.get<AccountSource2>()
    // The five untyped get() calls each take their type from the matching constructor parameter,
    // so they must stay in constructor order after the source.
    return AccountViewModel(
      source,
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}

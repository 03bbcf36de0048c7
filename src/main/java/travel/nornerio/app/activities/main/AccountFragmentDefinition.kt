/*
 * Builds an AccountFragment by resolving the AccountCoordinator from the given scope and passing
 * it in as the presenter; the parameters argument is not read.
 */
package travel.nornerio.app.activities.main

import app.account2.AccountCoordinator
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.main.account.AccountFragment

class AccountFragmentDefinition : Function2<Scope, DefinitionParameters, AccountFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AccountFragment {
    val coordinator = scope.get<AccountCoordinator>()
    return AccountFragment(presenter = coordinator)
  }
}

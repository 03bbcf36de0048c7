/*
 * Returns a new RecipientPredicates on each call with no constructor arguments, reading neither
 * the scope nor the parameters.
 */
package travel.nornerio.app.activities.main

import agencyinfo.RecipientPredicates
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class RecipientPredicatesDefinition : Function2<Scope, DefinitionParameters, RecipientPredicates> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): RecipientPredicates = RecipientPredicates()
}

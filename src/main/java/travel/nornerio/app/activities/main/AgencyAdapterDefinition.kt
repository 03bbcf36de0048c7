/*
 * Builds an AgencyAdapter whose executors argument is resolved from the scope, with the parameters
 * unused.
 */
package travel.nornerio.app.activities.main

import app.agencies.AgencyAdapter
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class AgencyAdapterDefinition : Function2<Scope, DefinitionParameters, AgencyAdapter> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AgencyAdapter =
    AgencyAdapter(executors = scope.get())
}

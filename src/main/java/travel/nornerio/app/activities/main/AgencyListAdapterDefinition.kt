/*
 * Returns a new AgencyListAdapter on each call, built with no arguments and without reading the
 * scope or parameters.
 */
package travel.nornerio.app.activities.main

import app.agencies.AgencyListAdapter
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class AgencyListAdapterDefinition : Function2<Scope, DefinitionParameters, AgencyListAdapter> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AgencyListAdapter {
    return AgencyListAdapter()
  }
}

/*
 * Returns a new AgencyDetailAdapter on every call with no arguments, so neither the scope nor the
 * parameters are read.
 */
package travel.nornerio.app.activities.main

import agency.info.AgencyDetailAdapter
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class AgencyDetailAdapterDefinition : Function2<Scope, DefinitionParameters, AgencyDetailAdapter> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): AgencyDetailAdapter = AgencyDetailAdapter()
}

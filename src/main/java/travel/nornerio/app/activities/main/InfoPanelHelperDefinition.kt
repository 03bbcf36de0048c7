/*
 * Creates an InfoPanelHelper whose dispatcher is resolved from the scope; the parameters are
 * ignored.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import panels.InfoPanelHelper
import parameters.DefinitionParameters

class InfoPanelHelperDefinition : Function2<Scope, DefinitionParameters, InfoPanelHelper> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): InfoPanelHelper =
        InfoPanelHelper(dispatcher = scope.get())
}

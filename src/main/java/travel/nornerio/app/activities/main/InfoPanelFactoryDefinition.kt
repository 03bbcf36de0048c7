/*
 * Creates an InfoPanelFactory whose dispatcher is resolved from the scope; the parameters are
 * ignored.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import panels.InfoPanelFactory
import parameters.DefinitionParameters

class InfoPanelFactoryDefinition : Function2<Scope, DefinitionParameters, InfoPanelFactory> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): InfoPanelFactory =
        InfoPanelFactory(dispatcher = scope.get())
}

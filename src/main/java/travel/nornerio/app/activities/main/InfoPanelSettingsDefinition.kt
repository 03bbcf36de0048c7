/*
 * Koin factory that creates a new InfoPanelSettings on each call, without resolving anything from
 * the scope or the parameters.
 */
package travel.nornerio.app.activities.main

import app.infopanel.InfoPanelSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InfoPanelSettingsDefinition : (Scope, ParametersHolder) -> InfoPanelSettings {

	override fun invoke(scope: Scope, parameters: ParametersHolder): InfoPanelSettings {
		return InfoPanelSettings()
	}
}

/*
 * Internal Koin factory that returns a new JourneyModeFiltersDialogFragment through its
 * no-argument constructor; it reads nothing from the scope or the parameters holder.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment

internal class JourneyModeFiltersFragmentDefinition : ((Scope, ParametersHolder) -> JourneyModeFiltersDialogFragment) {

	override fun invoke(scope: Scope, parameters: ParametersHolder): JourneyModeFiltersDialogFragment {
		return JourneyModeFiltersDialogFragment()
	}
}

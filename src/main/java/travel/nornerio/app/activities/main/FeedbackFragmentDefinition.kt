/*
 * Koin factory that builds a MileBexDialogFragment from an EventTag and a MileBexService, both
 * resolved from the given scope; it does not read the parameters holder.
 */
package travel.nornerio.app.activities.main

import analytics.events.EventTag
import milebex.MileBexService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment

class FeedbackFragmentDefinition : (Scope, ParametersHolder) -> MileBexDialogFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): MileBexDialogFragment {
		val source: EventTag = scope.get()
		val service: MileBexService = scope.get()
		return MileBexDialogFragment(source, service)
	}
}

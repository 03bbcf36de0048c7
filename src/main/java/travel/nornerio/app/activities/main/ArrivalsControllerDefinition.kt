/*
 * Koin factory that builds an ArrivalsController from the AnalyticsTracker it resolves in the
 * given scope; it does not read the parameters holder.
 */
package travel.nornerio.app.activities.main

import analytics.AnalyticsTracker
import favourites.ArrivalsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ArrivalsControllerDefinition : ((Scope, ParametersHolder) -> ArrivalsController) {

	override fun invoke(scope: Scope, parameters: ParametersHolder): ArrivalsController {
		// Koin's scope.get throws if no tracker definition is found.
		val tracker: AnalyticsTracker = scope.get()
		return ArrivalsController(tracker)
	}
}

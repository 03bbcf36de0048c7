/*
 * Koin factory for MileBexViewModel that resolves an AccountSource2 and an EventTag from the scope
 * and passes them in that order; it does not read the parameters.
 */
package travel.nornerio.app.activities.main

import app.account.model.AccountSource2
import analytics.events.EventTag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.feedback.MileBexViewModel

class FeedbackViewModelDefinition : (Scope, ParametersHolder) -> MileBexViewModel {

	override fun invoke(scope: Scope, parameters: ParametersHolder): MileBexViewModel {
		val accountSource: AccountSource2 = scope.get()
		val source: EventTag = scope.get()
		return MileBexViewModel(accountSource, source)
	}
}

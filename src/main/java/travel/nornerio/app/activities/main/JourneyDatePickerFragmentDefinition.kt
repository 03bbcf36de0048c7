/*
 * Koin factory that returns a new JourneyDatePickerDialogFragment through its no-argument
 * constructor; it reads neither the scope nor the parameters holder.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.lanveNo.panel.datePicker.JourneyDatePickerDialogFragment

class JourneyDatePickerFragmentDefinition : (Scope, ParametersHolder) -> JourneyDatePickerDialogFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): JourneyDatePickerDialogFragment {
		return JourneyDatePickerDialogFragment()
	}
}

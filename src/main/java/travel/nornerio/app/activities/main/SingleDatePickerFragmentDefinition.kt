/*
 * Koin factory that builds a SingleDatePickerFragment around the java.time.Clock bound in the
 * scope and leaves the parameters holder unused.
 */
package travel.nornerio.app.activities.main

import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDatePickerFragmentDefinition : (Scope, ParametersHolder) -> SingleDatePickerFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): SingleDatePickerFragment {
		val clock: Clock = scope.get()
		return SingleDatePickerFragment(clock)
	}
}

/*
 * Creates a SingleDatePickerFragment, passing it one dependency that get resolves from this Koin
 * scope by parameter type.
 */
package travel.nornerio.app.activities.reserve

import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import definitions.InstanceContext
import org.koin.core.scope.Scope

fun Scope.SingleDatePickerFragmentFactory(params: InstanceContext): SingleDatePickerFragment {
    return SingleDatePickerFragment(get())
}

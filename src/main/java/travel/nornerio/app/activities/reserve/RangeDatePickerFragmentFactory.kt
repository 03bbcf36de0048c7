/*
 * Creates a RangeDatePickerFragment, supplying its one constructor argument through a
 * type-inferred get lookup in this scope.
 */
package travel.nornerio.app.activities.reserve

import co.zenbevo.android.lib.ui.datepicker.RangeDatePickerFragment
import definitions.InstanceContext
import org.koin.core.scope.Scope

fun Scope.RangeDatePickerFragmentFactory(params: InstanceContext): RangeDatePickerFragment {
    return RangeDatePickerFragment(get())
}

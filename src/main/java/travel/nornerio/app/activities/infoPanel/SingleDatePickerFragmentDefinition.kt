package travel.nornerio.app.activities.infoPanel

import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL

/**
 * Constructor takes a clock, so creation needs Koin's FragmentFactory.
 */
val SingleDatePickerFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        SingleDatePickerFragment(
            clock = get()
        )
    }
}

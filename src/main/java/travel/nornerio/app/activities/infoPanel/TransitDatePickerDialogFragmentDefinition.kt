package travel.nornerio.app.activities.infoPanel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment

/**
 * No arguments, but registered so Koin's FragmentFactory can still create it.
 */
val TransitDatePickerDialogFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        TransitDatePickerDialogFragment()
    }
}

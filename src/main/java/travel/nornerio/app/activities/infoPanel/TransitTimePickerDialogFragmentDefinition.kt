package travel.nornerio.app.activities.infoPanel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment

/**
 * Dialogs are also restored by the fragment manager, which must use Koin's FragmentFactory.
 */
val TransitTimePickerDialogFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        TransitTimePickerDialogFragment(
            pickerListener = get(),
            clock = get(),
            settingsProvider = get()
        )
    }
}

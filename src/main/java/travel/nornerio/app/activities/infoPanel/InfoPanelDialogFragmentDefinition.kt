package travel.nornerio.app.activities.infoPanel

import travel.ticketless.app.activities.infoPanel.InfoPanelDialogFragment
import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL

/**
 * Lets Koin's FragmentFactory build this fragment, including on recreation.
 */
val InfoPanelDialogFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        InfoPanelDialogFragment()
    }
}

package travel.nornerio.app.activities.infoPanel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment

/**
 * A new instance per creation, supplied through Koin's FragmentFactory with its coordinator.
 */
val CustomLocationContentFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        CustomLocationContentFragment(
            coordinator = get()
        )
    }
}

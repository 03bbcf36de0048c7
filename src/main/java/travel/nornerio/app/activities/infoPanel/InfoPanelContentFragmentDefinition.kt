package travel.nornerio.app.activities.infoPanel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment

/**
 * Constructor arguments require Koin's FragmentFactory to be installed before fragments are
 * restored, or Android's no-argument recreation fails.
 */
val InfoPanelContentFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        InfoPanelContentFragment(
            infoPanelMapSource = get(),
            infoPanelDirectionsSource = get(),
            infoPanelNavigator = get(),
            componentHolder = get(),
            interstitialPolicy = get(),
            screenRegistry = get(),
            clock = get(),
            nornerioView = get(),
            infoPanelLogger = get()
        )
    }
}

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
            customLinksAdapter = get(),
            routesAdapter = get(),
            transitStopRepository = get(),
            configProvider = get(),
            activityEvents = get(),
            scope = get(),
            clock = get(),
            arrivalFormatter = get(),
            analyticsTracker = get()
        )
    }
}

package travel.nornerio.app.activities.infoPanel

import navigation.InfoPanelNavigator
import org.koin.dsl.ScopeDSL

/**
 * Scoped: one InfoPanelNavigator per scope instance, shared by everything resolving it there.
 */
val InfoPanelNavigatorDefinition: ScopeDSL.() -> Unit = {
    scoped {
        InfoPanelNavigator(
            activity = get(),
            panel = get(),
            trackingController = get(),
            navigator = get(),
            selection = get()
        )
    }
}

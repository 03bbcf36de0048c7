package travel.nornerio.app.activities.infoPanel

import app.arrivals.panel.InfoPanelAdapter
import org.koin.dsl.ScopeDSL

/**
 * New adapter per request; an unresolvable dependency throws at creation time.
 */
val InfoPanelAdapterDefinition: ScopeDSL.() -> Unit = {
    factory {
        InfoPanelAdapter(
            itemDispatcher = get(),
            stopProvider = get(),
            dateFormatter = get(),
            settings = get(),
            visibilityProvider = get()
        )
    }
}

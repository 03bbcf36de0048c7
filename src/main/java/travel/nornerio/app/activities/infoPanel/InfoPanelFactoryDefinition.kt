package travel.nornerio.app.activities.infoPanel

import org.koin.dsl.ScopeDSL
import panelitems.InfoPanelFactory

/**
 * Each request builds a fresh InfoPanelFactory; callers never share one.
 */
val InfoPanelFactoryDefinition: ScopeDSL.() -> Unit = {
    factory {
        InfoPanelFactory(
            itemDispatcher = get()
        )
    }
}

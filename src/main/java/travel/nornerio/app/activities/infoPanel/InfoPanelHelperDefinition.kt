package travel.nornerio.app.activities.infoPanel

import org.koin.dsl.ScopeDSL
import panelitems.InfoPanelHelper

/**
 * Each request builds a fresh InfoPanelHelper; callers never share one.
 */
val InfoPanelHelperDefinition: ScopeDSL.() -> Unit = {
    factory {
        InfoPanelHelper(
            itemDispatcher = get()
        )
    }
}

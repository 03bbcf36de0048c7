package travel.nornerio.app.activities.infoPanel

import app.infopanel.InfoPanelSettings
import org.koin.dsl.ScopeDSL

/**
 * Scoped, so every consumer within one scope shares one instance.
 */
val InfoPanelSettingsDefinition: ScopeDSL.() -> Unit = {
    scoped {
        InfoPanelSettings()
    }
}

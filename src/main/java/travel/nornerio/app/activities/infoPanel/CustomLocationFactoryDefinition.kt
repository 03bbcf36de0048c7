package travel.nornerio.app.activities.infoPanel

import viewstate.CustomLocationFactory
import org.koin.dsl.ScopeDSL

/**
 * Each request builds a new CustomLocationFactory from the current scope.
 */
val CustomLocationFactoryDefinition: ScopeDSL.() -> Unit = {
    factory {
        CustomLocationFactory(
            componentHolder = get(),
            infoPanelDependencies = get()
        )
    }
}

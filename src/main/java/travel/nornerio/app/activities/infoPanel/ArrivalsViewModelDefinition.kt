package travel.nornerio.app.activities.infoPanel

import app.arrivals.panel.ArrivalsViewModel
import org.koin.dsl.ScopeDSL

/**
 * Declared as a factory, so each request builds a new instance that no ViewModelStore keeps across
 * recreation.
 */
val ArrivalsViewModelDefinition: ScopeDSL.() -> Unit = {
    factory {
        ArrivalsViewModel(
            application = get(),
            infoPanelDependencies = get(),
            mapPreferences = get(),
            storeProvider = get(),
            remoteConfig = get(),
            componentHolder = get(),
            clock = get(),
            networkObserver = get(),
            analyticsTracker = get(),
            infoPanelLocationProvider = get(),
            nornerioView = get()
        )
    }
}

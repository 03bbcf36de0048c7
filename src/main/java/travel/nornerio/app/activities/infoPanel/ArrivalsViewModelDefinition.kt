package travel.nornerio.app.activities.infoPanel

import app.arrivals.panel.ArrivalsViewModel
import mainpanelimpl.NornerioViewImpl
import org.koin.dsl.ScopeDSL

/**
 * Declared as a factory, so each request builds a new instance that no ViewModelStore keeps across
 * recreation.
 */
val ArrivalsViewModelDefinition: ScopeDSL.() -> Unit = {
    factory {
        ArrivalsViewModel(
            context = get(),
            repository = get(),
            preferences = get(),
            storeRegistry = get(),
            configProvider = get(),
            featureFlags = get(),
            clock = get(),
            watchedTripSource = get(),
            tracker = get(),
            panelRouter = get(),
            nornerioView = NornerioViewImpl(get())
        )
    }
}

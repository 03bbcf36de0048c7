package travel.nornerio.app.activities.infoPanel

import app.infopanel.InfoPanelViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ScopeDSL

/**
 * Created through the ViewModelStore, so it survives configuration changes; its dependencies are
 * resolved only when first created, not on later lookups.
 */
val InfoPanelViewModelDefinition: ScopeDSL.() -> Unit = {
    viewModel {
        InfoPanelViewModel(
            application = get(),
            analytics = get(),
            accountManager = get(),
            locationManager = get(),
            locationSource = get(),
            clock = get(),
            iconFactory = get(),
            iconProvider = get(),
            nornerioView = get(),
            distanceFormatter = get(),
            arrivalsSource = get(),
            customLocations = get(),
            panelStateListener = get(),
            eventTag = get(),
            dependencies = get(),
            clockService = get()
        )
    }
}

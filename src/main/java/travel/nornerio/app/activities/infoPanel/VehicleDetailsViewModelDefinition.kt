package travel.nornerio.app.activities.infoPanel

import org.koin.dsl.ScopeDSL
import app.vehicle2.VehicleDetailsViewModel

/**
 * Factory, not viewModel: a fresh instance per request, not retained across configuration changes.
 */
val VehicleDetailsViewModelDefinition: ScopeDSL.() -> Unit = {
    factory {
        VehicleDetailsViewModel(
            context = get(),
            repository = get(),
            clock = get(),
            source = get(),
            ticketStore = get()
        )
    }
}

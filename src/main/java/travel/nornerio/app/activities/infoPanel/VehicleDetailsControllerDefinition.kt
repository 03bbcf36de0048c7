package travel.nornerio.app.activities.infoPanel

import org.koin.dsl.ScopeDSL
import app.vehicle2.VehicleDetailsController

/**
 * Scoped: one VehicleDetailsController per scope instance, shared by its users.
 */
val VehicleDetailsControllerDefinition: ScopeDSL.() -> Unit = {
    scoped {
        VehicleDetailsController()
    }
}

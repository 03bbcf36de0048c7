package travel.ticketless.app.activities.main

import injection.InstanceContext
import org.koin.core.scope.Scope
import app.vehicle2.VehicleDetailsController

// Scoped definition of the vehicle details module
class VehicleDetailsScopedLambda : Function2<Scope, InstanceContext, Any> {
    override fun invoke(scope: Scope, it: InstanceContext): Any {
        // A new controller is built on every call; neither the scope nor the context is read.
        return VehicleDetailsController()
    }
}

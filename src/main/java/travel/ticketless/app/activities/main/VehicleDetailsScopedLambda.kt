/*
 * Builds a new VehicleDetailsController each time it is invoked, and reads neither the scope nor
 * the parameters it is given.
 */
package travel.ticketless.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.vehicle2.VehicleDetailsController

// Scoped definition of the vehicle details module
class VehicleDetailsScopedLambda : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return VehicleDetailsController()
    }
}

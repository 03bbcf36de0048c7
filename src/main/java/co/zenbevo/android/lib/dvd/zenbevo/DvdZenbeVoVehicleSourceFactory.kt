/*
 * Builds a VehicleDisplaySource from the VehiclePositionApi resolved in the given Koin scope, so
 * it fits wherever a (Scope, InstanceContext) function type is expected.
 */
package co.zenbevo.android.lib.dvd.zenbevo

import org.koin.core.scope.Scope
import parameters.InstanceContext
import vehicle.VehicleDisplaySource
import vehicle.VehiclePositionApi

class DvdZenbeVoVehicleSourceFactory : (Scope, InstanceContext) -> VehicleDisplaySource {

    override fun invoke(scope: Scope, params: InstanceContext): VehicleDisplaySource = with(scope) {
        val vehicleDataSource = get<VehiclePositionApi>()
        VehicleDisplaySource(vehicleDataSource)
    }
}

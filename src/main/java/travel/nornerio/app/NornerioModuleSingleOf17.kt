/*
 * Creates a CompatHelper from a DistanceFormatBase and a ClockService, both taken from the Koin
 * scope in that order and handed to the constructor by position.
 */
package travel.nornerio.app

import clock.ClockService
import compat.CompatHelper
import app.format.DistanceFormatBase
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf17 : Lambda<CompatHelper>(2), BinaryFunction<Scope, InstanceContext, CompatHelper> {
    override fun invoke(scope: Scope, it: InstanceContext): CompatHelper {
        val param1 = scope.get<DistanceFormatBase>() as DistanceFormatBase
        return CompatHelper(param1, scope.get<ClockService>() as ClockService)
    }
}

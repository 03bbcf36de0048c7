/*
 * Koin factory definition that builds a GalriLioController from dependencies resolved in the
 * requesting scope.
 */
package travel.nornerio.app.liveMonitoring

import android.content.Context
import arrivals.ArrivalStateHolder
import functions.BinaryFunction
import holders.ComponentHolder
import kotlin.jvm.internal.Lambda
import app.galriLio.GalriLioController
import org.koin.core.scope.Scope
import parameters.InstanceContext

/**
 * Lambda arity 2 matches the scope and parameters arguments.
 */
class GalriLioControllerFactory : Lambda<GalriLioController>(2),
    BinaryFunction<Scope, InstanceContext, GalriLioController> {

    /**
     * The parameters argument is not used; each call resolves Context, ComponentHolder and
     * ArrivalStateHolder from the scope, and any missing definition fails the creation.
     */
    override fun invoke(scope: Scope, parameters: InstanceContext): GalriLioController {
        val context = scope.get<Context>()
        val componentHolder = scope.get<ComponentHolder>()
        val arrivalStateHolder = scope.get<ArrivalStateHolder>() as ArrivalStateHolder
        return GalriLioController(
            context as Context,
            componentHolder as ComponentHolder,
            arrivalStateHolder,
        )
    }
}

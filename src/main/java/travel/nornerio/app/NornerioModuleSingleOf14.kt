/*
 * Assembles a MapStateHolder from the Context and ComponentHolder in the Koin scope; the Context
 * is fetched first, and a failed ComponentHolder lookup still stops construction.
 */
package travel.nornerio.app

import android.content.Context
import component.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import map.MapStateHolder
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf14 : Lambda<MapStateHolder>(2), BinaryFunction<Scope, InstanceContext, MapStateHolder> {
    override fun invoke(scope: Scope, it: InstanceContext): MapStateHolder {
        val param1 = scope.get<Context>() as Context
        return MapStateHolder(param1, scope.get<ComponentHolder>() as ComponentHolder)
    }
}

/*
 * Assembles a BottomNavContext from four Koin scope lookups, Context, ComponentHolder,
 * ReservationSource and java.time.Clock, made left to right and passed by position.
 */
package travel.nornerio.app

import android.content.Context
import component.ComponentHolder
import functions.BinaryFunction
import java.time.Clock
import kotlin.jvm.internal.Lambda
import app.navigation2.BottomNavContext
import org.koin.core.scope.Scope
import parameters.InstanceContext
import reservation.ReservationSource

class NornerioModuleSingleOf3 : Lambda<BottomNavContext>(2), BinaryFunction<Scope, InstanceContext, BottomNavContext> {
    override fun invoke(scope: Scope, it: InstanceContext): BottomNavContext {
        val param1 = scope.get<Context>() as Context
        // Because the Clock comes from the scope rather than the system default, whichever Clock
        // is registered decides the time this navigation context sees.
        return BottomNavContext(
            param1,
            scope.get<ComponentHolder>() as ComponentHolder,
            scope.get<ReservationSource>() as ReservationSource,
            scope.get<Clock>() as Clock
        )
    }
}

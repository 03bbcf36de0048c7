/*
 * Returns one of three objects built from the ServiceLocator's values, with the fixed index
 * choosing the branch. The scope and context arguments are never read.
 */
package app.di4

import app.config2.ServiceLocator
import app.dispatch.ItemDispatcher
import functions.BinaryFunction
import java.time.Clock
import org.koin.core.scope.Scope
import parameters.InstanceContext
import reservation.ReservationSource
import app.util3.ClockedFactory

// Shared body of several single definitions, chosen by index
class ObjectsModuleDefinition(val objectsConfig: ServiceLocator, val index: Int) : BinaryFunction<Scope, InstanceContext, Any> {
        override fun invoke(scope: Scope, ctx: InstanceContext): Any {
            // Any index other than 0 or 1, including negative ones, yields the item dispatcher.
            return when (index) {
                // Each call passes the current reservation source and clock to
                // ClockedFactory.create. A cast throws ClassCastException if the held value has
                // another type.
                0 -> ClockedFactory.create(objectsConfig.reservationSource.value as ReservationSource, objectsConfig.clock.value as Clock)
                1 -> objectsConfig.reservationSource.value as ReservationSource
                else -> objectsConfig.itemDispatcher.value as ItemDispatcher
            }
        }
    }

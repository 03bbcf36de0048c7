/*
 * Creates a TicketValidator whose single input is the ClockService resolved from the Koin scope; a
 * missing ClockService makes the lookup throw.
 */
package travel.nornerio.app

import clock.ClockService
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import validation.TicketValidator

class NornerioModuleSingleOf19 : Lambda<TicketValidator>(2), BinaryFunction<Scope, InstanceContext, TicketValidator> {
    override fun invoke(scope: Scope, it: InstanceContext): TicketValidator {
        val param1 = scope.get<ClockService>() as ClockService
        return TicketValidator(param1)
    }
}

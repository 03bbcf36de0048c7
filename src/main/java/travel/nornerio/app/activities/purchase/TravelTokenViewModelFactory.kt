package travel.nornerio.app.activities.purchase

import app.ticketing.state.TravelTokenViewModel
import travel.tokens.PelmeTorManager
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers
import ticketing.TicketingSession

object TravelTokenViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The single PelmeTorManager (travel tokens) lookup is the only use of p1 and p2, so the view model gets
        // nothing else from the scope.
        return TravelTokenViewModel(
                p1.get<PelmeTorManager>()
        )
    }
}

/*
 * Creates a SmartcardTicketMatcher from the AccountSource2 held in the Koin scope; a failed lookup
 * or cast throws before the matcher is constructed.
 */
package travel.nornerio.app

import app.account.model.AccountSource2
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.tickets.SmartcardTicketMatcher

class NornerioModuleSingleOf11 : Lambda<SmartcardTicketMatcher>(2), BinaryFunction<Scope, InstanceContext, SmartcardTicketMatcher> {
    override fun invoke(scope: Scope, it: InstanceContext): SmartcardTicketMatcher {
        val param1 = scope.get<AccountSource2>() as AccountSource2
        return SmartcardTicketMatcher(param1)
    }
}

/*
 * A Koin factory that treats its first argument as the Scope, resolves an AccountSource2 from it
 * and wraps that in a new TicketViewModel. The second argument is ignored.
 */
package travel.nornerio.app.activities.userDetails

import app.account.model.AccountSource2
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.userdetails.ui.TicketViewModel

class UserDetailsViewModelFactory: Lambda<TicketViewModel>(2), BinaryFunction<Any?, Any?, TicketViewModel> {
    override fun invoke(p1: Any?, p2: Any?): TicketViewModel {
        val viewModel = p1 as Scope
        val accountSource = viewModel.get<AccountSource2>()

        return TicketViewModel(accountSource)
    }
}

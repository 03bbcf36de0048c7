/*
 * Koin factory that builds a GiftingRecipientViewModel by resolving its four constructor
 * dependencies from the given scope: ComponentHolder, StoreManager, TicketRepository and
 * AccountSource2. It ignores the passed parameters, so each instance depends only on what the
 * scope resolves.
 */
package travel.nornerio.app.activities.gift

import app.account.model.AccountSource2
import app.gift.GiftingRecipientViewModel
import components.ComponentHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import co.zenbevo.android.lib.persistence.store.StoreManager
import tickets2.TicketRepository
import app.account.model.AccountSource
import stores.StoreProvider

class GiftingRecipientViewModelFactory : (Scope, ParametersHolder) -> GiftingRecipientViewModel {
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): GiftingRecipientViewModel {
        return GiftingRecipientViewModel(
            scope.get(ComponentHolder::class),
            scope.get(StoreManager::class),
            scope.get(TicketRepository::class),
            scope.get(AccountSource2::class),
        )
    }
}

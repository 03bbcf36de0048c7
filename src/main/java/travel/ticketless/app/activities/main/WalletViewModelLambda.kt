/*
 * Assembles a TicketWalletViewModel from thirteen dependencies, each looked up by type in the Koin
 * scope it receives, and leaves the parameters holder unread. The scope must be able to resolve
 * every type, including the Application and a Clock, or construction fails before the view model
 * exists.
 */
package travel.ticketless.app.activities.main

import app.account.model.AccountSource2
import android.app.Application
import cards.CardRepository
import components.ComponentHolder
import config.RemoteConfig
import app.tickets.util.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import java.time.Clock
import mapping.TicketMapper
import org.koin.core.scope.Scope
import app.components.SecurityProvider
import app.tickets.SmartcardManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import ticketing.TicketingTypeProvider
import tickets2.TicketRepository
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import store.StoreProvider

// View model definition of the wallet module, resolving each dependency from the scope
class WalletViewModelLambda : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Argument order matches the constructor's positional parameters, so any dependency added
        // or reordered there needs the same change here.
        return TicketWalletViewModel(
            scope.get<Application>(),
            scope.get<RemoteConfig>(),
            scope.get<SecurityProvider>(),
            scope.get<AccountSource2>(),
            scope.get<TicketRepository>(),
            scope.get<CardRepository>(),
            scope.get<ComponentHolder>(),
            scope.get<FeatureFlags>(),
            scope.get<StoreManager>(),
            scope.get<TicketMapper>(),
            scope.get<Clock>(),
            scope.get<SmartcardManager>(),
            scope.get<TicketingTypeProvider>()
        )
    }
}

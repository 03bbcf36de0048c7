package travel.nornerio.app.activities.purchase

import app.product.navigation.ProductListViewModel
import cards.CardRepository
import analytics.AnalyticsTracker
import co.zenbevo.android.lib.persistence.store.StoreManager
import components.ComponentHolder
import ticketing.TicketingSession
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers
import store.StoreProvider

object ProductListViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // ComponentHolder resolves first with p2 and the "$this$viewModel" label. StoreManager,
        // AnalyticsTracker, TicketingSession and CardRepository follow. A throwing lookup stops
        // construction before the view model exists.
        return ProductListViewModel(
                p1.get<ComponentHolder>(),
                p1.get<StoreManager>(),
                p1.get<AnalyticsTracker>(),
                p1.get<TicketingSession>(),
                p1.get<CardRepository>()
        )
    }
}

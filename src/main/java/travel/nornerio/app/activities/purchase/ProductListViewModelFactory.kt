package travel.nornerio.app.activities.purchase

import app.debug.AppHelpers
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

object ProductListViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // ComponentHolder resolves first with p2 and the "$this$viewModel" label. StoreManager,
        // AnalyticsTracker, TicketingSession and CardRepository follow. A throwing lookup stops
        // construction before the view model exists.
        return ProductListViewModel(
                p1.b(null, null, AppHelpers.createKClass(p1, "\$this\$viewModel", p2, "it", ComponentHolder::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(StoreManager::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(TicketingSession::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(CardRepository::class.java))
        )
    }
}

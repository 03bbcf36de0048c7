/*
 * Builds a new GiftingCheckoutViewModel on each call, passing eleven dependencies resolved by type
 * from the Koin scope p1, from the Application and account source through checkout, storage,
 * navigation and analytics services to the ticketing session and Clock.
 */
package travel.nornerio.app.activities.purchase

import android.app.Application
import auth.result.ImageLoader
import checkout.GiftingCheckoutViewModel
import java.time.Clock
import components.ComponentHolder
import repository.CheckoutRepository
import analytics.AnalyticsTracker
import analytics.events.EventTag
import analytics.events.Renderer
import app.account.model.AccountSource2
import app.navigation2.ScreenRegistry
import co.zenbevo.android.lib.persistence.store.StoreManager
import ticketing.TicketingSession
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers
import store.StoreProvider

object GiftingCheckoutViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Constructor parameters are positional, so this lookup list must match the view model's
        // parameter order; lookups run top to bottom and the first one that throws aborts the
        // call.
        return GiftingCheckoutViewModel(
                p1.get<Application>(),
                p1.get<AccountSource2>(),
                p1.get<CheckoutRepository>(),
                p1.get<ImageLoader>(),
                p1.get<StoreManager>(),
                p1.get<ComponentHolder>(),
                p1.get<ScreenRegistry>(),
                p1.get<AnalyticsTracker>(),
                p1.get<Renderer>(),
                p1.get<TicketingSession>(),
                p1.get<Clock>()
        )
    }
}

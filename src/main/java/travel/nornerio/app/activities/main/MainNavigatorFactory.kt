/*
 * Builds a MainNavigator from ten dependencies looked up in the given Koin scope, including the
 * MainActivity itself, and returns it typed as Any.
 */
package travel.nornerio.app.activities.main

import analytics.AnalyticsTracker
import android.content.SharedPreferences
import components.ComponentHolder
import app.config2.AppConfig
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import links.LinkRepository
import app.main.Marker
import app.navigation.MainNavigator
import org.koin.core.scope.Scope
import parameters.InstanceContext
import search.SearchResultsCache
import ticketing.TicketingTypeProvider
import app.stop.monitor.NornerioView

class MainNavigatorFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$scoped`: Scope, it: InstanceContext): Any {
        // The MainActivity is looked up like any other dependency, so this only succeeds in a
        // scope where a MainActivity can be resolved; otherwise Koin throws before the navigator
        // exists.
        return MainNavigator(
            `$this$scoped`.get<MainActivity>(),
            `$this$scoped`.get<Marker>(),
            `$this$scoped`.get<LinkRepository>(),
            `$this$scoped`.get<AnalyticsTracker>(),
            `$this$scoped`.get<NornerioView>(),
            `$this$scoped`.get<ComponentHolder>(),
            `$this$scoped`.get<SharedPreferences>(),
            `$this$scoped`.get<SearchResultsCache>(),
            `$this$scoped`.get<AppConfig>(),
            `$this$scoped`.get<TicketingTypeProvider>()
        )
    }
}

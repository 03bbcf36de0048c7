/*
 * Builds a JourneyResultsAdapter from an IconProvider and an ItemDispatcher, both looked up in the
 * given Koin scope, and returns it typed as Any.
 */
package travel.nornerio.app.activities.main

import app.dispatch.ItemDispatcher
import functions.BinaryFunction
import icons.IconProvider
import app.journey.results.JourneyResultsAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class JourneyResultsAdapterFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$factory`: Scope, it: InstanceContext): Any {
        // Each call constructs a new adapter instance.
        return JourneyResultsAdapter(
            `$this$factory`.get<IconProvider>(),
            `$this$factory`.get<ItemDispatcher>()
        )
    }
}

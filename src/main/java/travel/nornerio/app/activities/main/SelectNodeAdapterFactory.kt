/*
 * Builds a SelectNodeAdapter from an IconProvider and an ItemDispatcher looked up in the given
 * Koin scope, the same inputs JourneyResultsAdapterFactory passes to its adapter, and returns it
 * typed as Any.
 */
package travel.nornerio.app.activities.main

import app.dispatch.ItemDispatcher
import functions.BinaryFunction
import icons.IconProvider
import kotlin.jvm.internal.Lambda
import nodeselection.SelectNodeAdapter
import org.koin.core.scope.Scope
import parameters.InstanceContext

class SelectNodeAdapterFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$factory`: Scope, it: InstanceContext): Any {
        return SelectNodeAdapter(
            `$this$factory`.get<IconProvider>(),
            `$this$factory`.get<ItemDispatcher>()
        )
    }
}

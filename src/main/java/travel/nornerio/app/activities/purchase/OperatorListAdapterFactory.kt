/*
 * Returns a new OperatorListAdapter on each call through its no-argument constructor, so it
 * requires no bindings in the scope.
 */
package travel.nornerio.app.activities.purchase

import agencies.OperatorListAdapter
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object OperatorListAdapterFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return OperatorListAdapter()
    }
}

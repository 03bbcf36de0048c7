/*
 * Creates a new Sortable on each call through its no-argument constructor; it needs nothing from
 * the scope.
 */
package travel.nornerio.app.activities.purchase

import app.product.navigation.Sortable
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object SortableFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return Sortable()
    }
}

/*
 * Creates a new FilterChipBinder on every call with its no-argument constructor, so it needs
 * nothing from the scope.
 */
package travel.nornerio.app.activities.purchase

import app.product.navigation.FilterChipBinder
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object FilterChipBinderFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return FilterChipBinder()
    }
}

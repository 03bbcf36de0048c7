/*
 * Creates a new ItemSubjectHolder on each call, wrapping the ItemDispatcher resolved from the Koin
 * scope p1; if no dispatcher is bound, the lookup throws and nothing is built.
 */
package travel.nornerio.app.activities.purchase

import app.list.rx.ItemSubjectHolder
import app.dispatch.ItemDispatcher
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object ItemSubjectHolderFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return ItemSubjectHolder(
                p1.get<ItemDispatcher>()
        )
    }
}

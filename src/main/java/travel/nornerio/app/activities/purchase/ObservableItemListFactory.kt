/*
 * Creates a new ObservableItemList on each call around the ItemDispatcher resolved from the Koin
 * scope p1, the same dependency ItemSubjectHolderFactory and OperatorListSourceFactory request.
 */
package travel.nornerio.app.activities.purchase

import list.ObservableItemList
import app.dispatch.ItemDispatcher
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object ObservableItemListFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return ObservableItemList(
                p1.get<ItemDispatcher>()
        )
    }
}

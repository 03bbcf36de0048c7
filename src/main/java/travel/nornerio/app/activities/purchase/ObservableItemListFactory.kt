package travel.nornerio.app.activities.purchase

import app.debug.AppHelpers
import list.ObservableItemList
import dispatch.ItemDispatcher
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object ObservableItemListFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Builds a fresh ObservableItemList per call. Only the single ItemDispatcher lookup
        // receives p2.
        return ObservableItemList(
                p1.b(null, null, AppHelpers.createKClass(p1, "\$this\$factory", p2, "it", ItemDispatcher::class.java))
        )
    }
}

/*
 * Returns a fresh PurchaseErrorMapper on every call through its no-argument constructor; nothing
 * is looked up in the scope.
 */
package travel.nornerio.app.activities.purchase

import checkout.PurchaseErrorMapper
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object PurchaseErrorMapperFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return PurchaseErrorMapper()
    }
}

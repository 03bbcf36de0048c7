/*
 * Returns a fresh CouponErrorMapper on each call; the constructor takes no arguments, so nothing
 * is read from the scope.
 */
package travel.nornerio.app.activities.purchase

import app.coupon.CouponErrorMapper
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object CouponErrorMapperFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return CouponErrorMapper()
    }
}

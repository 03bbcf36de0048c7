/*
 * Builds a new CouponFragment per call from four scope lookups: ErrorMapper, CouponRepository,
 * ComponentHolder and LinkRepository.
 */
package travel.nornerio.app.activities.purchase

import coupon.CouponRepository
import app.coupon.ErrorMapper
import links.LinkRepository
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.coupon.CouponFragment
import app.debug.AppHelpers

object CouponFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The ErrorMapper passed here is whatever the scope binds to that type; lookups run in
        // this order and any failure throws before construction.
        return CouponFragment(
                p1.get<ErrorMapper>(),
                p1.get<CouponRepository>(),
                p1.get<ComponentHolder>(),
                p1.get<LinkRepository>()
        )
    }
}

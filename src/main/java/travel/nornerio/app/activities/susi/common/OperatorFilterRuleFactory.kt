/*
 * Builds an OperatorFilterRule tied to the SusiActivity instance that the given Koin scope
 * resolves; the second argument is ignored.
 */
package travel.nornerio.app.activities.susi.common

import travel.ticketless.app.activities.susi.common.SusiActivity

import functions.BinaryFunction
import app.debug.AppHelpers
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import susi.OperatorFilterRule

/** Koin scoped definition that builds an [OperatorFilterRule] for the [SusiActivity]. */
class OperatorFilterRuleFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // This works only in a scope that can supply a SusiActivity; anywhere else Koin's get
        // throws and no rule is built.
        return OperatorFilterRule(koinScope.get<SusiActivity>() as SusiActivity)
    }
}

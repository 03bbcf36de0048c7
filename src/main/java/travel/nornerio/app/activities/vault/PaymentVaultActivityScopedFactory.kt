/*
 * Wraps the PaymentVaultActivity held in the Koin Scope, which is the first argument, in a new
 * ActivityHolder. Resolution throws if the scope has no such instance.
 */
package travel.nornerio.app.activities.vault

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import app.navigation.ActivityHolder
import org.koin.core.scope.Scope

class PaymentVaultActivityScopedFactory: Lambda<ActivityHolder>(2), BinaryFunction<Any?, Any?, ActivityHolder> {
    override fun invoke(p1: Any?, p2: Any?): ActivityHolder {
        val scoped = p1 as Scope
        return ActivityHolder(scoped.get<PaymentVaultActivity>())
    }
}

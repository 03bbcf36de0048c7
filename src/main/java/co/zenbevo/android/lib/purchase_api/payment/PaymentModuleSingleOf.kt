/*
 * Builds a PaymentMethodRepo for a Koin scope, resolving its PaymentApi, PaymentMethodService and
 * AccountSource dependencies from that scope each time it is invoked.
 */
package co.zenbevo.android.lib.purchase_api.payment

import accounts.AccountSource
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import paymentmethods.PaymentMethodService
import payments.PaymentApi
import app.work.PaymentMethodRepo

class PaymentModuleSingleOf :
    Lambda<Any>(2),
    BinaryFunction<Scope, InstanceContext, Any> {
        override fun invoke(p1: Scope, p2: InstanceContext): Any {
            // Dependencies are resolved in constructor order, and Koin throws if any of them has
            // no definition.
            return PaymentMethodRepo(
                p1.get<PaymentApi>(null, null),
                p1.get<PaymentMethodService>(null, null),
                p1.get<AccountSource>(null, null),
            )
        }
    }

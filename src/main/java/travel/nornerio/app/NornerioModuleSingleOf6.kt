/*
 * Builds a PurchaseEventHandler from the Android Context, the AccountSource2 and the
 * ComponentHolder found in the Koin scope.
 */
package travel.nornerio.app

import app.account.model.AccountSource2
import android.content.Context
import component.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.ui.shortcuts.PurchaseEventHandler

class NornerioModuleSingleOf6 : Lambda<PurchaseEventHandler>(2), BinaryFunction<Scope, InstanceContext, PurchaseEventHandler> {
    override fun invoke(scope: Scope, it: InstanceContext): PurchaseEventHandler {
        val param1 = scope.get<Context>() as Context
        // Argument positions follow the constructor: Context, then AccountSource2, then
        // ComponentHolder; if any lookup throws, no handler is created.
        return PurchaseEventHandler(
            param1,
            scope.get<AccountSource2>() as AccountSource2,
            scope.get<ComponentHolder>() as ComponentHolder
        )
    }
}

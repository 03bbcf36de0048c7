/*
 * Builds a ReceiptStore from the Koin scope's Android Context and ComponentHolder, looked up in
 * that order and passed by position to the constructor.
 */
package travel.nornerio.app

import android.content.Context
import component.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.map.ReceiptStore

class NornerioModuleSingleOf13 : Lambda<ReceiptStore>(2), BinaryFunction<Scope, InstanceContext, ReceiptStore> {
    override fun invoke(scope: Scope, it: InstanceContext): ReceiptStore {
        val param1 = scope.get<Context>() as Context
        return ReceiptStore(param1, scope.get<ComponentHolder>() as ComponentHolder)
    }
}

/*
 * Builds a BarcodeScanner from the Android Context resolved in the Koin scope, its sole
 * constructor argument here.
 */
package travel.nornerio.app

import android.content.Context
import codes.BarcodeScanner
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf8 : Lambda<BarcodeScanner>(2), BinaryFunction<Scope, InstanceContext, BarcodeScanner> {
    override fun invoke(scope: Scope, it: InstanceContext): BarcodeScanner {
        val param1 = scope.get<Context>() as Context
        return BarcodeScanner(param1)
    }
}

/*
 * Builds a RoundingFormatter from the Android Context in the Koin scope, the one dependency
 * resolved before the constructor is called.
 */
package travel.nornerio.app

import android.content.Context
import app.format.RoundingFormatter
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf2 : Lambda<RoundingFormatter>(2), BinaryFunction<Scope, InstanceContext, RoundingFormatter> {
    override fun invoke(scope: Scope, it: InstanceContext): RoundingFormatter {
        val param1 = scope.get<Context>() as Context
        return RoundingFormatter(param1)
    }
}

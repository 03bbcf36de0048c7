/*
 * Creates a ContextResourceProvider around the Android Context resolved from the Koin scope;
 * without a Context in the scope the lookup throws.
 */
package travel.nornerio.app

import android.content.Context
import app.resources.ContextResourceProvider
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf7 : Lambda<ContextResourceProvider>(2), BinaryFunction<Scope, InstanceContext, ContextResourceProvider> {
    override fun invoke(scope: Scope, it: InstanceContext): ContextResourceProvider {
        val param1 = scope.get<Context>() as Context
        return ContextResourceProvider(param1)
    }
}

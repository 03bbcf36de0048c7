package travel.nornerio.app

import android.content.Context
import appcontext.AppContextHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf1 : Lambda<AppContextHolder>(2), BinaryFunction<Scope, InstanceContext, AppContextHolder> {
    override fun invoke(scope: Scope, it: InstanceContext): AppContextHolder {
        // The cast fails with an exception if the looked-up value is null or not a Context.
        val param1 = scope.get<Context>() as Context
        return AppContextHolder(param1)
    }
}

/*
 * Produces a NoopCache from the Context and AppConfig found in the Koin scope.
 */
package travel.nornerio.app

import android.content.Context
import cache.NoopCache
import app.config2.AppConfig
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf18 : Lambda<NoopCache>(2), BinaryFunction<Scope, InstanceContext, NoopCache> {
    override fun invoke(scope: Scope, it: InstanceContext): NoopCache {
        // Both dependencies are resolved, but the cache is built without them.
        val param1 = scope.get<Context>() as Context
        val config = scope.get<AppConfig>() as AppConfig
        // Both resolved values reach the NoopCache constructor by position, Context first and
        // AppConfig second.
        return NoopCache(param1, config)
    }
}

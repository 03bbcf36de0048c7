/*
 * Stateless Koin definition that creates a new LruCache2 of Any with the constructor argument 5,
 * using neither the scope nor the parameters.
 */
package co.zenbevo.android.lib.transit_api

import collection.LruCache2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LruCacheSingleton : Function2<Scope, ParametersHolder, LruCache2<*>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LruCache2<*> {
        return LruCache2<Any>(5)
    }
}

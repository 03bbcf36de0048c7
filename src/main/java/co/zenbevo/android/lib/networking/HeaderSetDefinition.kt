/*
 * Koin definition that builds a HeaderSet from every okhttp3.Interceptor bound in the scope, with
 * equal duplicates dropped by toSet.
 */
package co.zenbevo.android.lib.networking

import headers.HeaderSet

import okhttp3.Interceptor as HeaderSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeaderSetDefinition : (Scope, ParametersHolder) -> HeaderSet {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HeaderSet {

        val headerSources = scope.getAll<HeaderSource>().toSet()
        return HeaderSet(headerSources)
    }
}

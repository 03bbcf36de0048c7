/*
 * Builds a GoogleAuthSource for Koin by resolving each of its three constructor arguments from the
 * scope, ignoring the parameters.
 */
package co.zenbevo.android.lib.federated_google

import app.di.GoogleAuthSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoogleAuthSourceFactory : (Scope, ParametersHolder) -> GoogleAuthSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GoogleAuthSource(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

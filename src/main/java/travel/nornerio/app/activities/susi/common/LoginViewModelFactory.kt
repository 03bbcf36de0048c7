/*
 * Builds a LoginViewModel from four bindings in the Koin scope passed first, ignoring the second
 * argument.
 */
package travel.nornerio.app.activities.susi.common

import app.account.model.AccountSource2
import android.app.Application
import app.auth.ReadOnlyCollection
import components.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.di3.LoginViewModel
import app.debug.AppHelpers

/** Koin view model definition that builds a [LoginViewModel]. */
class LoginViewModelFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // The Application, AccountSource2, ComponentHolder and ReadOnlyCollection are resolved
        // left to right in constructor order. Each must be resolvable from this scope, or Koin's
        // get throws and no view model is created.
        return LoginViewModel(koinScope.get<Application>() as Application,
            koinScope.get<AccountSource2>() as AccountSource2,
            koinScope.get<ComponentHolder>() as ComponentHolder,
            koinScope.get<ReadOnlyCollection>() as ReadOnlyCollection)
    }
}

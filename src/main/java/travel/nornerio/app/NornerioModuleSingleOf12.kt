/*
 * Creates a PushTokenProvider with its no-argument constructor and reads nothing from the supplied
 * scope.
 */
package travel.nornerio.app

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.push.PushTokenProvider

class NornerioModuleSingleOf12 : Lambda<PushTokenProvider>(2), BinaryFunction<Scope, InstanceContext, PushTokenProvider> {
    override fun invoke(scope: Scope, it: InstanceContext): PushTokenProvider = PushTokenProvider()
}

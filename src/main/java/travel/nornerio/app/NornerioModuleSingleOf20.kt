/*
 * Returns a new NoOpStopMonitor built with no arguments, so invoking this factory makes no scope
 * lookup and cannot fail on resolution.
 */
package travel.nornerio.app

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import app.stop.monitor.NoOpStopMonitor
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf20 : Lambda<NoOpStopMonitor>(2), BinaryFunction<Scope, InstanceContext, NoOpStopMonitor> {
    override fun invoke(scope: Scope, it: InstanceContext): NoOpStopMonitor = NoOpStopMonitor()
}

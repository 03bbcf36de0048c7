/*
 * Creates a new ErrorStateMapper on each call, takes nothing from the scope, and returns it typed
 * as Any.
 */
package travel.nornerio.app.activities.main

import app.favourites.ErrorStateMapper
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class ErrorStateMapperFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$scoped`: Scope, it: InstanceContext): Any {
        return ErrorStateMapper()
    }
}

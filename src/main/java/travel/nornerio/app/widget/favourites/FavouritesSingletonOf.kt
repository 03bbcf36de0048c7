/*
 * Supplies a ServiceHandle built from the scope's Context alone.
 */
package travel.nornerio.app.widget.favourites

import android.content.Context
import app.widget.favourites.ServiceHandle
import parameters.InstanceContext
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import functions.BinaryFunction

// Koin single definition that builds the ServiceHandle from the scope.
class FavouritesSingletonOf : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(single: Scope, it: InstanceContext): Any {
        // Only Context is looked up and cast here, so this definition depends on no other Koin
        // definition.
        return ServiceHandle(single.get<Context>() as Context)
    }
}

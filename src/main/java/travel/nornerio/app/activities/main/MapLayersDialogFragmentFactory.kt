/*
 * Creates a MapLayersDialogFragment through its no-argument constructor, fetches nothing from the
 * scope, and returns a new instance typed as Any on each call.
 */
package travel.nornerio.app.activities.main

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.nornerio.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment

class MapLayersDialogFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        return MapLayersDialogFragment()
    }
}

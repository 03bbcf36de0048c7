/*
 * Handles a map layer toggle given a MapLayer and a Boolean: it stores the on/off state under the
 * layer's key in the MapViewModel's preference store, then logs an analytics event when the layer
 * is one of three known types.
 */
package travel.ticketless.app.activities.main.travel.map.mapLayers

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import app.favourites.MapLayer
import app.favourites.TrafficLayer
import app.favourites.TransitLayer
import app.favourites.VehiclesLayer
import settings.setPreference
import app.viewmodels.MapViewModel

@Suppress("unused")
private class InitViewsRef2(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val layer = p1 as MapLayer
        val enabled = p2 as Boolean
        (this.receiver as MapViewModel).run {
            preferenceStore.setPreference(layer.key, enabled)
            // Only TrafficLayer, VehiclesLayer and TransitLayer map to a name; any other MapLayer
            // yields null, so its preference is still saved but no event is logged. For example,
            // enabling a TrafficLayer logs map_layer_enabled with layer set to traffic.
            when (layer) {
                is TrafficLayer -> "traffic"
                is VehiclesLayer -> "vehicles"
                is TransitLayer -> "transit"
                else -> null
            }?.let { layerName ->
                analytics.logEvent(
                    name = when {
                        enabled -> "map_layer_enabled"
                        else -> "map_layer_disabled"
                    },
                ) { putString("layer", layerName) }
            }
        }
        return Unit
    }
}

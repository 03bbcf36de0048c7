/*
 * Adapts a two-argument preference callback into a boolean toggle handler, fixing which map layer
 * is reported according to `kind`.
 */
package app.dispatch4

import app.favourites.TrafficLayer
import app.favourites.TransitLayer
import app.favourites.VehicleRoutesLayer
import app.favourites.VehiclesLayer
import app.functions.BinaryFunction

class PreferenceToggleLambda(
    val onPreferenceChanged: BinaryFunction<Any?, Any?, Any?>,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Kinds 0, 1 and 2 select specific layers, and every other value reports TransitLayer.
        when (kind) {
            0 -> onPreferenceChanged.invoke(VehiclesLayer, enabled)
            1 -> onPreferenceChanged.invoke(VehicleRoutesLayer, enabled)
            2 -> onPreferenceChanged.invoke(TrafficLayer, enabled)
            else -> onPreferenceChanged.invoke(TransitLayer, enabled)
        }
    }
}

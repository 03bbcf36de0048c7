/*
 * Gives a transit stop's primary code, used as the joinToString transform when listing stops.
 */
package co.zenbevo.android.lib.transit_api.impl

import co.zenbevo.android.lib.transit_api.model.TransitStopModel

internal object TransitStopIdSelector : (TransitStopModel) -> CharSequence {
    override fun invoke(model: TransitStopModel) = model.primaryCode
}

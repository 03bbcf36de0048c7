/*
 * Gives a stop density's name, used as the joinToString transform for density lists.
 */
package co.zenbevo.android.lib.transit_api.impl

import co.zenbevo.android.lib.models_common.icons.StopDensity

internal object DensityNameSelector : (StopDensity) -> CharSequence {
    override fun invoke(model: StopDensity) = model.name
}

package iconrender

import app.util3.getDensityStyle
import co.zenbevo.android.lib.models_common.icons.StopDensity
import styles.DensityStyle

/** The marker density style of an icon's density (compact for high-density places). */
object DensityStyles {
    fun forDensity(density: StopDensity?): DensityStyle = density.getDensityStyle()
}

package icons

import co.zenbevo.android.lib.models_common.icons.StopDensity
import iconrender.DensityStyles
import styles.DensityStyle

/** The marker density style of an icon's stop density (compact for high-density places). */
fun StopDensity?.getDensityStyle(): DensityStyle = DensityStyles.forDensity(this)

package util

import android.graphics.Color
import stoppanel.PanelStop

object StopColors {
    /** The stop's icon colour, or grey when it has none or it does not parse. */
    fun colorOf(stop: PanelStop): Int = stop.icon?.color?.let { ColorParser.parse(it)?.toInt() } ?: Color.GRAY
}

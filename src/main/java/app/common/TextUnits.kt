package app.common

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in scaled pixels, for callers that pass the number. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}

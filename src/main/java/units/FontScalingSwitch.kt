package units

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Whether non-linear font scaling is switched off (then large fonts scale linearly too). */
object FontScalingSwitch {
    val disabled: State<Boolean> = mutableStateOf(false)
}

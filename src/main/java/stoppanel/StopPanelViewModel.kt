package stoppanel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The stop panel's header: icon makers, units, config and the cycle hire switch. */
open class StopPanelViewModel(
    application: Application,
    val iconFactory: Any,
    val iconManager: Any,
    val units: Any?,
    val configSource: Any,
    val cycleHire: CycleHire,
) : AndroidViewModel(application) {
    /** Whether cycle hire stops show their hire row. */
    fun interface CycleHire {
        fun isEnabled(): Boolean
    }
}

package extensions

import androidx.fragment.app.Fragment
import app.util3.FragmentUtils
import systembars.SystemBarsHost

/**
 * The main screen's system bars as a tab sets them on resume (the other tabs call
 * setLightStatusBar(true) on the SystemBarsHost they find): isExpanded = a light status bar.
 */
class MainHostBars(private val host: SystemBarsHost) {
    var isExpanded: Boolean = false
        set(value) {
            field = value
            host.setLightStatusBar(value)
        }
}

/** The hosting screen's system bars, or null when no host of the fragment has them. */
val Fragment.mainHost: MainHostBars?
    get() = FragmentUtils.getHostCallback<SystemBarsHost>(this)?.let(::MainHostBars)

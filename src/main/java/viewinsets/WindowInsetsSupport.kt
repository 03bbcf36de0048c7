package viewinsets

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import support.InsetsControllerBase

/** The window insets a listener is given. */
typealias InsetsSnapshot = WindowInsetsCompat

/** The system-bar appearance of [window], whose content is [view]. */
class AppearanceController(private val view: View, private val window: Window) {
    fun setLightStatusBars(light: Boolean) {
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = light
    }
}

/** API 30 and later: the platform's insets controller sets the bars' appearance. */
@RequiresApi(30)
class InsetsControllerApi30(
    private val controller: WindowInsetsController?,
    val keyboard: SoftwareKeyboardControllerCompat,
) : InsetsControllerBase() {
    /** The window the controller belongs to; its decor view keeps the matching flags. */
    var window: Window? = null

    override fun setLightStatusBars(light: Boolean) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    }

    override fun setLightNavigationBars(light: Boolean) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
    }

    @Suppress("DEPRECATION")
    private fun setAppearance(appearance: Int, flag: Int, light: Boolean) {
        window?.decorView?.let { decor ->
            decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
        }
        controller?.setSystemBarsAppearance(if (light) appearance else 0, appearance)
    }
}

/** API 26 to 29: the decor view's flags, the navigation-bar one included. */
open class InsetsControllerApi26(
    window: Window,
    keyboard: SoftwareKeyboardControllerCompat,
) : InsetsControllerApi23(window, keyboard) {
    override fun setLightNavigationBars(light: Boolean) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
    }
}

/** API 23 to 25: the decor view's flags; these levels have no light navigation bar. */
open class InsetsControllerApi23(
    val window: Window,
    val keyboard: SoftwareKeyboardControllerCompat,
) : InsetsControllerBase() {
    override fun setLightStatusBars(light: Boolean) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    }

    override fun setLightNavigationBars(light: Boolean) {}

    @Suppress("DEPRECATION")
    protected fun setFlag(flag: Int, on: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (on) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}

package systembars

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Dark (true) or light icons on both system bars of this window. */
fun Window.setLightSystemBars(light: Boolean) {
    WindowInsetsControllerCompat(this, decorView).apply {
        isAppearanceLightStatusBars = light
        isAppearanceLightNavigationBars = light
    }
}

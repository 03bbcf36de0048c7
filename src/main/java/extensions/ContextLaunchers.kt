package extensions

import android.content.Context
import app.util3.openAppSettings

/**
 * Screens started from a bare context. [launch] opens the app's page in the system settings, where
 * a permission the user refused for good (the scanner's camera) can still be granted.
 */
object ContextLaunchers {
    @JvmStatic
    fun launch(context: Context): Boolean = context.openAppSettings()
}

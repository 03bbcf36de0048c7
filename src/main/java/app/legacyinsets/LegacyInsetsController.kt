/*
 * Forwards show and hide requests for the keyboard to the view's insets controller and ignores
 * every other bar type in the mask.
 */
package app.legacyinsets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Shows and hides system bars before SDK 30 (WindowInsetsControllerCompat.Impl20); [kind] 27. */
class LegacyInsetsController(val kind: Int, val view: View) {
    fun show(types: Int) {
        // This is a bit test, so a mask of ime plus status bars still shows only the keyboard.
        if (types and WindowInsetsCompat.Type.ime() != 0) {
            // When no controller is returned, nothing happens.
            ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
        }
    }

    fun hide(types: Int) {
        if (types and WindowInsetsCompat.Type.ime() != 0) {
            ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
        }
    }
}

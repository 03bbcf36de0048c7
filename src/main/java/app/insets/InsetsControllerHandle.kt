/*
 * Shows and hides system bar types through a WindowInsetsController taken from the host view.
 */
package app.insets

import android.view.View
import android.view.WindowInsetsController

/** Shows and hides system bars from SDK 30 (WindowInsetsControllerCompat.Impl30); [kind] 27. */
class InsetsControllerHandle(val kind: Int, var hostView: View?) {
    var insetsController: WindowInsetsController? = hostView?.windowInsetsController

    /**
     * Uses the controller captured at construction, else asks the host view again at call time;
     * with neither, the call does nothing.
     */
    fun show(types: Int) = (insetsController ?: hostView?.windowInsetsController)?.show(types)

    fun hide(types: Int) = (insetsController ?: hostView?.windowInsetsController)?.hide(types)
}

/*
 * Handles window insets for a view in an edge-to-edge bottom sheet: kind 0 defers to the fragment,
 * and any other kind moves the view below the status bar.
 */
package app.nornerio.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.insets.InsetsListener
import app.insets.WindowInsets2
import travel.nornerio.app.R
import travel.nornerio.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment

class EdgeToEdgeInsetsListener(
    private val fragment: EdgeToEdgeBottomSheetDialogFragment,
    private val kind: Int,
) : InsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets2): WindowInsets2 {
        when (kind) {
            0 -> return fragment.applyInsets(insets)
            else -> {
                // The view's layout params must be MarginLayoutParams, or this cast throws.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // For example, a fab_margin of 16 px plus a 24 px status bar top inset gives a
                // topMargin of 40 px.
                params.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.fab_margin) + topInsets
                view.layoutParams = params

                return insets
            }
        }
    }
}

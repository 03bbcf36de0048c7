package popout

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import travel.ticketless.app.R
import travel.ticketless.app.ui.dialog.PopoutDialogFragment

/**
 * Places the popout once its root has been laid out (its size is needed): the popout's end lines
 * up with the anchor's centre and its tail sits just above the anchor. Runs once, then removes
 * itself.
 */
class PopoutLayoutChangeListener(
    private val fragment: PopoutDialogFragment,
    private val anchor: Rect
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        root: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        root.removeOnLayoutChangeListener(this)
        val resources = root.resources
        fragment.binding.textPopout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val endMargin = root.width - anchor.centerX()
            val bottomMargin = root.height - anchor.top +
                resources.getDimensionPixelSize(R.dimen.min_spacing) +
                resources.getDimension(R.dimen.pop_out_triangle_width).toInt() -
                fragment.cornerRadius.toInt()
            updateMarginsRelative(end = endMargin, bottom = bottomMargin)
        }
    }
}

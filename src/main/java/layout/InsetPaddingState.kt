package layout

import android.view.View

/** Pads a view by the window insets it was last given; the bottom inset is not used. */
class InsetPaddingState(private val view: View) {
    var insetLeft = 0
    var insetTop = 0
    var insetRight = 0

    fun applyInsets() {
        view.setPadding(insetLeft, insetTop, insetRight, view.paddingBottom)
    }
}

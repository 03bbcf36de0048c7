package app.reservations

import android.view.View
import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2
import app.util3.getNornerioPrefs
import q3.h_2

/**
 * listener chooses behaviour: 0 saves the selected page, 1 reacts to idle state and page changes,
 * anything else moves focus on selection.
 */
class PagerPageListener(val pager: ViewPager2,
                        listener: Int): h_2() {
    val listener = listener
    /**
     * Called when the scroll state of the pager changes.
     *
     * @param state The new scroll state.
     * @see ViewPager2.SCROLL_STATE_IDLE
     *
     * @see ViewPager2.SCROLL_STATE_DRAGGING
     *
     * @see ViewPager2.SCROLL_STATE_SETTLING
     */
    override fun a(state: Int) {
        when (listener) {
            0 -> {
            }
            1 -> {
                // Acts only on idle, never while dragging or settling.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    pager.d()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Invoked when a new page becomes selected.
     *
     * @param position Position index of the new selected page.
     */
    override fun c(position: Int) {
        when (listener) {
            0 -> {
                // Saved on every selection; edit applies asynchronously by default.
                pager.context.getNornerioPrefs().edit {
                    putInt("SELECTED_RESERVATIONS_ITEM", position)
                }
            }
            1 -> {
                // Checked first so L0.r() runs only when the position actually changes.
                if (pager.v0 != position) {
                    pager.v0 = position
                    pager.L0.r()
                }
            }
            else -> {
                pager.clearFocus()
                // If focus is still inside the pager after clearFocus, it is passed forward from
                // B0.
                if (pager.hasFocus()) {
                    pager.B0.requestFocus(View.FOCUS_FORWARD)
                }
            }
        }
    }
}

package app.reservations

import android.view.View
import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2
import app.util3.getNornerioPrefs

/**
 * listener 0 saves the selected page; other values do nothing (ViewPager2 keeps its own
 * internal page listeners).
 */
class PagerPageListener(val pager: ViewPager2,
                        listener: Int): ViewPager2.OnPageChangeCallback() {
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
    override fun onPageScrollStateChanged(state: Int) {
        when (listener) {
            0 -> {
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
    override fun onPageSelected(position: Int) {
        when (listener) {
            0 -> {
                // Saved on every selection; edit applies asynchronously by default.
                pager.context.getNornerioPrefs().edit {
                    putInt("SELECTED_RESERVATIONS_ITEM", position)
                }
            }
            else -> {
            }
        }
    }
}

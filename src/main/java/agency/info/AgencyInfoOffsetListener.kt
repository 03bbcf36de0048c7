/*
 * Reacts to app bar scrolling on the agency info screen, with the constructor index picking one of
 * two behaviors. Both compare the visible collapsing toolbar height, its height plus the negative
 * offset, against the scrim trigger. Index 0 stores the collapsed flag in the fragment and reports
 * it to the host once resumed; any other index tints the navigation icon and fades the title.
 */
package agency.info

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.util3.FragmentUtils
import com.google.android.material.appbar.AppBarLayout
import host.AgencyInfoHost
import kotlin.math.abs
import travel.nornerio.app.R
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment

class AgencyInfoOffsetListener(private val fragment: AgencyInfoFragment, private val caseIndex: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        when(caseIndex) {
            0 -> run {
                if (fragment.view == null) return@run
                // Example: a 600 px toolbar at offset -450 leaves 150 px visible, which is
                // collapsed under a 200 px trigger.
                fragment.pendingRefresh =
                    fragment.binding.collapsingToolbar.height + offset < fragment.binding.collapsingToolbar.scrimVisibleHeightTrigger
                // The host is told only while the view is at least RESUMED; earlier changes stay
                // in pendingRefresh.
                if (fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    val callback: AgencyInfoHost? =
                        FragmentUtils.getHostCallback(fragment)
                    callback?.setCollapsed(fragment.pendingRefresh)
                }
            }
            else -> run {
                if (fragment.view == null) return@run
                // Below the trigger the icon takes the default toolbar text color, otherwise
                // white.
                fragment.binding.toolbar.navigationIcon?.colorFilter =
                    if (fragment.binding.collapsingToolbar.height + offset < fragment.binding.collapsingToolbar.scrimVisibleHeightTrigger) {
                        PorterDuffColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.default_toolbar_text_color
                            ),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        PorterDuffColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.white
                            ),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                // The title fades four times faster than the scroll: with a 400 px range, offset
                // -50 gives alpha 0.5 and -100 gives 0.
                fragment.binding.toolbarTitle.alpha =
                    (1 - (abs(offset).toFloat() / fragment.binding.appBarLayout.totalScrollRange) * 4)
            }
        }
    }
}

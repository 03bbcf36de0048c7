/*
 * Tab listener shared by four screens, with the mode choosing the screen and the target cast to
 * it. Operator list tabs log analytics, data collection tabs switch between single and range date
 * modes, view pager tabs change the page, and journey time tabs log analytics. In mode 1 a tab tag
 * of true marks a selection that only syncs the views; reselection and unselection always clear
 * it, so a stale tag can't outlast its tab's next event.
 */
package app.agencies2

import androidx.viewpager.widget.ViewPager
import app.lanveno.TimeModeEventParams
import app.reservations2.TripSearchViewModel
import app.tabs.TabInfo
import app.tabs.TabSelectedListener
import app.tracking.TabEventParams
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment

// Mode 0: operator list tabs, 1: data collection date mode tabs, 2: view pager tabs, otherwise journey time mode tabs
class TabSelectionListener(
    private val mode: Int,
    private val target: Any
) : TabSelectedListener {
    /**
     * Only mode 1 reacts, clearing any sync-only tag.
     */
    override fun onTabReselected(tab: TabInfo?) {
        when (mode) {
            1 -> if (tab != null) {
                tab.tag = null
            }
        }
    }

    override fun onTabSelected(tab: TabInfo?) {
        when (mode) {
            0 -> {
                val position = tab?.position
                val fragment = target as OperatorListFragment
                when (position) {
                    // With the nearby tab hidden its branch becomes -1, which no position matches,
                    // so position 0 logs all and 1 logs nothing; shown, 0 is nearby and 1 all.
                    if (fragment.config.operatorSelectionNearbyHidden) -1 else 0 -> {
                        "nearby"
                    }
                    if (fragment.config.operatorSelectionNearbyHidden) 0 else 1 -> {
                        "all"
                    }
                    else -> null
                }?.also {
                    // A null tab or unmatched position gives null and skips the event.
                    fragment.analyticsTracker.logEvent("purchase_flow_agency_tab", TabEventParams(it, 6))
                }
            }
            1 -> {
                val position = tab?.position
                val fragment = target as DataCollectionFragment
                // A null tab leaves position null, matching no branch.
                when (position) {
                    0 -> {
                        // A tab tagged with true only syncs the views without changing the date mode
                        if (tab!!.tag as? Boolean == true) {
                            fragment.binding.dateModeLayout.setProgress(0.0f)
                            fragment.binding.dateModeTabs.setScrollPosition(0, 0.0f, false, true)
                            // Cleared so the next selection of this tab changes the mode again.
                            tab.tag = null
                        } else {
                            // Moves the layout to its start and pushes a single date mode with no
                            // date chosen.
                            fragment.binding.dateModeLayout.transitionToStart()
                            (fragment.viewModel as TripSearchViewModel).dateModeSubject.onNext(SingleDateMode(null))
                        }
                    }
                    1 -> {
                        if (tab!!.tag as? Boolean == true) {
                            fragment.binding.dateModeLayout.setProgress(1.0f)
                            fragment.binding.dateModeTabs.setScrollPosition(1, 0.0f, false, true)
                            tab.tag = null
                        } else {
                            fragment.binding.dateModeLayout.transitionToEnd()
                            (fragment.viewModel as TripSearchViewModel).dateModeSubject.onNext(RangeDateMode(null, null))
                        }
                    }
                }
            }
            2 -> {
                // Unlike the other modes, a null tab throws here.
                val position = tab!!.position
                (target as ViewPager).setCurrentItem(position)
            }
            else -> if (tab != null) {
                (target as JourneyTimePickerDialogFragment).analyticsTracker.logEvent(
                    "jp_time_mode_changed",
                    TimeModeEventParams(5, tab)
                )
            }
        }
    }

    /**
     * Clears the tag so a sync-only mark on a tab that got unselected isn't applied later.
     */
    override fun onTabUnselected(tab: TabInfo?) {
        when (mode) {
            1 -> if (tab != null) {
                tab.tag = null
            }
        }
    }
}

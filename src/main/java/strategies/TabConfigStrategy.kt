package strategies

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import travel.ticketless.app.R

/**
 * A tab row's titles, chosen by [kind]: 3 is the reservations pager (upcoming first, then
 * expired, as ReservationsFragment lists its pages). Other kinds are not known.
 */
class TabConfigStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            3 -> tab.setText(listOf(R.string.reservations_tab_upcoming, R.string.reservations_tab_expired)[position])
            else -> throw IllegalStateException("TabConfigStrategy kind $kind is not written")
        }
    }
}

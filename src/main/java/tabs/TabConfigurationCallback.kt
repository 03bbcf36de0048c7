package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.search.results.SearchIdleFragment

/**
 * A tab row's titles chosen by [kind]. Kind 29: the idle search pages (saved stops, nearby stops,
 * nearby vehicles when shown, recent searches last). Other kinds are not known.
 */
class TabConfigurationCallback(private val kind: Int, private val target: Any) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            29 -> {
                val fragment = target as SearchIdleFragment
                val titles = buildList {
                    add(R.string.search_tab_saved)
                    add(R.string.search_tab_nearby)
                    if (fragment.shouldShowVehicles()) add(R.string.search_tab_vehicles)
                    add(R.string.search_tab_recent)
                }
                tab.setText(titles[position])
            }
            else -> throw IllegalStateException("TabConfigurationCallback kind $kind")
        }
    }
}

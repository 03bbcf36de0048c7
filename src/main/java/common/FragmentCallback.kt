package common

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.FragmentListAdapter
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment

/**
 * Kind 18: the operator list's tab titles: "Nearby" for the nearby operators' page, "All" for the
 * page of every operator ([target] is the OperatorListFragment whose pager the tabs follow).
 */
class FragmentCallback(val kind: Int, val target: Any) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        check(kind == 18) { "FragmentCallback kind $kind is not used by the app" }
        val fragment = target as OperatorListFragment
        val page = (fragment.binding.viewPager.adapter as FragmentListAdapter).fragments[position]
        tab.setText(if (page is NearbyOperatorListFragment) R.string.search_tab_nearby else R.string.operator_list_tab_all)
    }
}

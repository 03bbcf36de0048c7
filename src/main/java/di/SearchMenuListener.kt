/*
 * Handles the purchase screen's search action opening and closing. Opening flattens the toolbar
 * and posts loading true to the cart view model. Closing posts loading false, and each logs an
 * analytics event.
 */
package di

import android.view.MenuItem
import co.zenbevo.android.lib.analytics.AnalyticsModules
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.PurchaseActivity

class SearchMenuListener(private val activity: PurchaseActivity) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        val view = activity.binding.toolbar
        // On close, the toolbar gets its raised elevation back only while proceeding is disabled.
        view.translationZ = when (activity.isProceedEnabled) {
            true -> 0F
            false -> activity.resources.getDimension(R.dimen.dp_3)
        }
        activity.cartViewModel.value.loading.postValue(false)
        AnalyticsModules.logEvent(activity.analytics, "purchase_flow_exit_search")
        // Returning true lets the action view collapse.
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        activity.binding.toolbar.translationZ = 0F
        activity.cartViewModel.value.loading.postValue(true)
        AnalyticsModules.logEvent(activity.analytics, "purchase_flow_enter_search")
        return true
    }
}

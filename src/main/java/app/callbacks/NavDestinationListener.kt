/*
 * Updates a host screen's toolbar each time its NavController reports a new destination, with kind
 * choosing both the type that target is cast to and which update runs. Each call reads the
 * destination's route or id and writes to the host's view binding. The cast happens on every call,
 * so a target that does not match its kind throws ClassCastException at the first destination
 * change, not at construction.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.util2.fadeIn
import app.util2.fadeOut
import travel.nornerio.app.activities.purchase.PurchaseActivity
import travel.nornerio.app.activities.susi.common.SusiActivity
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import travel.nornerio.app.activities.pelmetor.PelmeTorFragment
import travel.nornerio.app.activities.vault.PaymentVaultActivity

/**
 * kind sets the required target type: 0 PelmeTorFragment, 1 PurchaseActivity, 2
 * PaymentVaultActivity, 3 SusiActivity, anything else ForcedSusiActivity.
 */
class NavDestinationListener(private val kind: Int, private val target: Any?) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            0 -> {
                val fragment = target as PelmeTorFragment
                // Only the two known routes get a title; any other route sets null, which clears
                // the previous title.
                fragment.binding.toolbar.title = when (destination.route) {
                    "travelTokenList" -> fragment.requireContext().getString(2132017665)
                    "travelTokenTypeList" -> fragment.requireContext().getString(2132017654)
                    else -> null
                }
                // PelmeTorFragmentCallback also toggles this item by selection mode, so
                // whichever runs last decides its visibility.
                fragment.binding.toolbar.menu.findItem(2131361878)?.isVisible =
                    destination.route == "travelTokenList"
            }
            // The purchase host handles the destination id itself, and nothing else is updated
            // here.
            1 -> (target as PurchaseActivity).applyScreen(destination.id)
            2 -> {
                val activity = target as PaymentVaultActivity
                activity.binding.toolbarTitle.setText(
                    when (destination.id) {
                        2131362863 -> 2132017395
                        2131362855 -> 2132017306
                        else -> 0
                    }
                )
            }
            3 -> {
                val activity = target as SusiActivity
                // One destination fades the toolbar out; every other one restores the nav icon and
                // shows the toolbar at once, without a fade.
                if (destination.id == 2131363069) {
                    fadeOut(activity.binding.susiToolbar)
                } else {
                    activity.binding.navIcon.setImageResource(2131231030)
                    activity.binding.susiToolbar.visibility = View.VISIBLE
                }
            }
            else -> {
                val activity = target as ForcedSusiActivity
                // Destinations not listed here change nothing, so the toolbar keeps whatever state
                // the previous destination left.
                when (destination.id) {
                    2131363480, 2131362318 -> fadeOut(activity.binding.susiToolbar)
                    2131363069, 2131362190 -> {
                        activity.binding.navIcon.setImageResource(2131231030)
                        fadeIn(activity.binding.susiToolbar, 200L)
                    }
                }
            }
        }
    }
}

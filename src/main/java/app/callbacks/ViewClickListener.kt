/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind fixed at
 * construction picks the action, and target is cast to the type that action needs. Most kinds
 * leave a screen through finish(), dismiss(), a navigateBack call or the activity's back-pressed
 * dispatcher. Others forward the click to the parent view, run a payment button's onClick callback
 * or scroll a list to the top. Kinds 5, 9 and 11 throw instead of acting, and a kind paired with a
 * target of the wrong type fails with ClassCastException on click.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.SingleDateSelector
import com.stripe.android.paymentsheet.ui.PrimaryButton
import co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity
import travel.nornerio.app.activities.agencyInfo.AgencyInfoActivity
import travel.nornerio.app.activities.alerts.AlertsFragment
import travel.nornerio.app.activities.favouriteStopList.FavouriteStopListActivity
import travel.nornerio.app.activities.main.travel.lanveNo.panel.datePicker.JourneyDatePickerDialogFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.common.SelectNodeFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
import travel.nornerio.app.activities.stopCalls.StopCallsActivity
import travel.nornerio.app.activities.ticket.ticketDetails.TicketDetailsFragment
import travel.nornerio.app.activities.pelmetor.PelmeTorFragment
import travel.nornerio.app.activities.triphistory.TripHistoryFragment
import travel.nornerio.app.activities.userDetails.UserDetailsActivity
import app.ui.binding.CollectionBinding
import app.navigation.MainNavigator
import app.lambdas2.LambdaDispatcher
import select.node.SelectNodeAction
import app.util2.FragmentUtils

// Shared click listener; kind selects which action runs on target.
class ViewClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind not listed, including negative values and values above 15, falls to the else
        // branch and treats target as an AlertsFragment.
        when (kind) {
            13 -> {
                val activity = (target as TicketDetailsFragment).activity
                // A fragment's activity is null once it is detached, so a click on a detached
                // fragment does nothing.
                if (activity != null) {
                    val dispatcher = activity.onBackPressedDispatcher
                    dispatcher?.onBackPressed()
                }
            }
            0 -> (target as PelmeTorFragment).handleBackPress()
            1 -> (target as FavouriteStopListActivity).finish()

            2 -> {
                // The click is passed on to the enclosing view. When the parent is not a View,
                // nothing happens.
                val parent = (target as View).parent
                val parentView = if (parent is View) parent else null
                parentView?.callOnClick()
            }

            3 -> (target as TripHistoryFragment).navigateBack(false)
            4 -> (target as UserDetailsActivity).onBackPressedDispatcher.onBackPressed()
            5 -> {
                // Kinds 5, 9 and 11 throw IllegalStateException, so every click on a listener
                // built with one of them crashes.
                throw IllegalStateException("kind 5: Material MaterialDatePicker internal, not created by the app")
            }

            6 -> (target as PrimaryButton.UIState).onClick.invoke()
            7 -> {
                val activity = target as StripeCardAddActivity
                // RESULT_CANCELED is set before finish(), so the calling screen receives a
                // cancelled result.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            8 -> {
                val activity =
                    (target as JourneyDatePickerDialogFragment).activity
                if (activity != null) {
                    val dispatcher = activity.onBackPressedDispatcher
                    dispatcher?.onBackPressed()
                }
            }


            9 -> {
                throw IllegalStateException("kind 9: not created by the app")
            }

            10 -> (target as StopCallsActivity).onBackPressedDispatcher.onBackPressed()
            11 -> {
                throw IllegalStateException("kind 11: not created by the app")

            }

            // recycler is cast to RecyclerView and scrolled smoothly back to position 0.
            12 -> {
                ((target as CollectionBinding).recycler as RecyclerView).smoothScrollToPosition(0)
            }

            14 -> (target as AgencyInfoActivity).finish()
            15 -> (target as TransitDatePickerDialogFragment).dismiss()
            else -> (target as AlertsFragment).navigateBack(true)
        }
    }
}

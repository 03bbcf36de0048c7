/*
 * One click listener serves many views. The kind value picks a branch, and that branch casts
 * target and payload to the types it expects, so a listener built with a mismatched pair throws
 * ClassCastException only when it is clicked. The branches handle these cases: dismissing a
 * snackbar after running its action, Stripe's challenge cancel and list-row selection, scrolling a
 * horizontal collection to its end, toggling a transit segment's stop list, and publishing a
 * tapped stop. Any kind not matched, including negative values or values above 9, reaches the else
 * branch, which expects a JourneySegment payload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.clicks

import app.ui.binding.CollectionBinding
import app.ui.binding.TransitSegmentBinding

import app.util2.ThemeColors

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.stripe.android.stripe3ds2.transaction.ChallengeAction
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.AddPaymentMethodListAdapter
import com.stripe.android.view.PaymentMethodsAdapter
import com.stripe.android.view.ShippingMethodAdapter

import app.journey.JourneySegment


import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.GroupedViewHolder
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder
import travel.nornerio.app.ui.views.HorizontalCollectionView
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView
import com.google.android.material.snackbar.Snackbar

class ViewClickDispatcher(
    val target: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The wrapped listener runs before dismiss, so if it throws, the snackbar stays on
                // screen.
                val bar = target as Snackbar
                (payload as View.OnClickListener).onClick(v)
                bar.dismiss()
            }
            // Kinds 1-4 are Stripe's own click listeners (its 3-D Secure challenge screen's cancel
            // button, and the rows of its payment-method and shipping lists), as Stripe writes them.
            1 -> {
                (target as ThreeDS2Button).isClickable = false
                (payload as ChallengeActivity).viewModel.submit(ChallengeAction.Cancel)
            }
            2 -> (target as AddPaymentMethodListAdapter).updateSelected(
                (payload as RecyclerView.ViewHolder).bindingAdapterPosition
            )
            3 -> (target as PaymentMethodsAdapter).onPositionClicked(
                (payload as RecyclerView.ViewHolder).bindingAdapterPosition
            )
            4 -> (target as ShippingMethodAdapter).selectedIndex =
                (payload as ShippingMethodAdapter.ShippingMethodViewHolder).bindingAdapterPosition
            // Kinds 5-7 (an arrivals row's click) are not created: the arrivals rows set their own
            // click listeners (publishSelection, OverflowMenuListener).
            5, 6, 7 -> throw IllegalStateException("ViewClickDispatcher kind $kind is not created by the app")
            8 -> {
                val view = target as HorizontalCollectionView
                val binding = payload as CollectionBinding
                val adapter = view.adapter
                if (adapter != null) {
                    // itemCount - 1 is the last position. With 5 items, the list scrolls to index
                    // 4; an empty adapter gives -1, so nothing scrolls. A null adapter also skips
                    // the scroll.
                    val idx = adapter.itemCount - 1
                    // The count comes from the view's adapter, while the scroll is applied to the
                    // binding's recycler, so both must refer to the same list.
                    if (idx >= 0) (binding.recycler as RecyclerView).smoothScrollToPosition(idx)
                }
            }
            9 -> {
                val binding = target as TransitSegmentBinding
                val context = payload as Context
                val callButton: View = binding.layoutStopCalls as LinearLayout
                val lbl = binding.expandButton
                // toggles the stop calls list
                callButton.visibility = if (callButton.visibility != View.VISIBLE) View.VISIBLE else View.GONE

                // The state is read after the toggle, so the icon matches the new state: a list
                // that was hidden becomes visible and gets the first drawable id.
                val expanded = callButton.visibility == View.VISIBLE
                val icon = when (expanded) { true -> 2131230998; false -> 2131230997 }
                lbl.setIcon(ThemeColors.getTintedDrawable(context, icon))
            }
            else -> {
                // A null start name is published as an empty string, paired with the start
                // location for subscribers of stopClicksSubject.
                val segment = payload as JourneySegment
                (target as JourneySegmentDetailsTransitView).stopClicksSubject.onNext(
                    (segment.start.name ?: "") to segment.start.location
                )
            }
        }
    }

}

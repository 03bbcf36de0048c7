/*
 * Holds the invite row: taps on its action button reach the adapter's subject as a new invite
 * item, and each bind resets the row's margins.
 */
package app.operatorlist

import app.agencies2.OperatorListItem
import app.util2.ViewClicks
import app.ui.binding.SingleViewBinding

import android.view.View
import android.view.ViewGroup

import io.reactivex.rxjava3.subjects.PublishSubject

import travel.nornerio.app.ui.views.InviteOperatorView

class InviteOperatorViewHolder(adapter: OperatorListAdapter, view: View) :
    OperatorViewHolder(view) {

    val binding: SingleViewBinding

    init {
        val inviteView = view as InviteOperatorView
        binding = SingleViewBinding(inviteView, 1)
        // Subscribed once per holder; the adapter must be the subject-holding kind, or the payload
        // cast fails.
        ViewClicks.clicks(inviteView.requireViewById<View>(travel.nornerio.app.R.id.button_action)).map(InviteTapMapper)
            .subscribe(adapter.payload as PublishSubject<Any>)
    }

    override fun bind(item: OperatorListItem) {
        val view = binding.view as InviteOperatorView
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        val margin = view.context.resources.getDimensionPixelSize(2131166213)
        (layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(margin, margin, margin, 0)
        view.layoutParams = layoutParams
    }
}

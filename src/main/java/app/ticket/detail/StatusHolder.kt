/*
 * Serves two row types: the ticket status row (viewType 0, from StatusDetail) and the terms row
 * (viewType 1, from TermsDetail). The constructor picks the binding class from viewType, and bind
 * casts back to that same class, so a holder must only receive the detail type matching its
 * viewType. The status text, color and icon all come from the ticket, the adapter's clock, the
 * session's future-start leeway and a smartcard flag computed first. The terms text becomes a link
 * whose click is passed back to the adapter's dispatch.
 */
package app.ticket.detail

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintInfoBinding
import app.ui.binding.TextLayoutBinding
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.util2.setLinkifiedText
import app.util3.ViewFinder
import helpers.getSmartcardPayload
import app.tickets.util.ItsoProductListSerializer
import sessionimpl.SessionImpl
import app.tickets.isrn
import smartcard.SmartcardManagerImpl
import stores.StoreProviderImpl
import app.support.getStatusColor
import app.support.getStatusIcon
import app.support.getStatusText
import tint.ImageViewCompat
import travel.nornerio.app.R
import viewbinding.ViewBinding
import java.lang.ref.WeakReference
import travel.nornerio.app.utils.tickets.SyncedItsoProduct

class StatusHolder(
    val adapter: TicketDetailAdapter,
    view: View,
    val viewType: Int
): RecyclerView.ViewHolder(view), TicketDetailBinder {
    // Views are looked up by id; a missing one fails with its resource name
    val binding: ViewBinding = when (viewType) {
        1 -> {
            val textTerms = ViewFinder.findChildViewById(view, 2131363327) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363327))
            TextLayoutBinding(view as ConstraintLayout, textTerms, 2)
        }
        else -> {
            // This lookup and the one below are kept only as presence checks; their results are
            // discarded, but a layout lacking either view still fails here.
            ViewFinder.findChildViewById(view, 2131362467) as Guideline?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362467))
            val icon = ViewFinder.findChildViewById(view, 2131362577) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362577))
            val label = ViewFinder.findChildViewById(view, 2131363241) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363241))
            ViewFinder.findChildViewById(view, 2131363334) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363334))
            ConstraintInfoBinding(view as ConstraintLayout, icon, label, 2)
        }
    }

    override fun bind(ticketDetail: TicketDetail) {
        // Must branch the same way as the binding choice above: 0 uses ConstraintInfoBinding,
        // anything else TextLayoutBinding.
        when (viewType) {
            0 -> {
                check(ticketDetail is StatusDetail)

                val ticket = ticketDetail.ticket

                with(adapter) {
                    // True only for smartcard tickets whose ISRN is missing or whose ticket
                    // matches none of the products synced for that ISRN; every other validation
                    // type gives false.
                    val attemptProductValidation = when (ticket.validationType) {
                        ValidationType.Smartcard -> {
                            // With no smartcard payload or no ISRN, the elvis below yields true.
                            val itsoNo = getSmartcardPayload(ticketDetail.ticket)?.isrn

                            itsoNo?.let {
                                // Requires the adapter's validator and store to be the Impl
                                // classes, else ClassCastException; synced products are read under
                                // a key suffixed with the ISRN, and a missing entry is passed as
                                // an empty list.
                                !(validator as SmartcardManagerImpl).matchesAnyProduct(ticket,
                                    (storeProvider as StoreProviderImpl).getStore(StoreManager.StoreType.USER)["SYNCED_ITSO_PRODUCTS_${it}", ItsoProductListSerializer] as List<SyncedItsoProduct>? ?: emptyList())
                            } ?: true
                        }
                        else -> false
                    }

                    // Names such as clock, session() and the store resolve through the adapter
                    // receiver of the enclosing with.
                    with(binding as ConstraintInfoBinding) {
                        label.setText(
                            ticket.getStatusText(
                                context,
                                clock,
                                (session() as SessionImpl).ticketFutureStartLeewayInSecs,
                                attemptProductValidation
                            )
                        )

                        // The color is computed once and applied to both label and icon tint so
                        // they always match.
                        val color = ticket.getStatusColor(
                            context,
                            clock,
                            (session() as SessionImpl).ticketFutureStartLeewayInSecs,
                            attemptProductValidation
                        )

                        label.setTextColor(color)

                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(color)
                        )

                        icon.setImageDrawable(
                            ticket.getStatusIcon(
                                context,
                                clock,
                                (session() as SessionImpl).ticketFutureStartLeewayInSecs,
                                attemptProductValidation
                            )
                        )
                    }
                }
            }
            else -> {
                // The terms row takes its link text from the detail's string resource.
                check(ticketDetail is TermsDetail)

                // The click lambda holds only a weak reference, so the text view's handler does
                // not keep the adapter alive; once it is collected, clicks do nothing.
                val weakAdapter = WeakReference(adapter)

                with((binding as TextLayoutBinding).textTerms) {
                    setLinkifiedText(
                        context.getString(ticketDetail.termsRes),
                        R.color.colorPrimary,
                        false,
                        {
                            // Passes this holder and the terms row, so the adapter knows which row
                            // was tapped.
                            weakAdapter.get()?.dispatch(this@StatusHolder, ticketDetail)
                        }
                    )
                }
            }
        }
    }
}

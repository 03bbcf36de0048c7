/*
 * Tells RecyclerView's list diffing which wallet rows are the same row and whether a row's shown
 * content changed. Rows of different kinds never match. Singles match by ticket id, groups by
 * bundle id, and the extra-tickets row always matches another extra-tickets row.
 */
package app.tickets.list

import androidx.recyclerview.widget.DiffUtil
import app.support.isValidNow
import app.support.isValidNowExclusive
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.ZonedDateTime
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem

object TicketItemDiffCallback : DiffUtil.ItemCallback<TicketItem>() {

    /**
     * Compares the ticket fields one by one, plus validity at each side's own generated time. So a
     * ticket that became valid or lapsed between two snapshots counts as changed even when its
     * stored data is equal.
     */
    private fun areTicketsEqual(
        t1: TicketModel, generatedTime: ZonedDateTime,
        t2: TicketModel, generatedTime2: ZonedDateTime
    ): Boolean {
        return when {
            t1.title != t2.title -> false
            t1.subTitle != t2.subTitle -> false
            t1.description != t2.description -> false
            t1.agencyId != t2.agencyId -> false
            t1.validationType != t2.validationType -> false
            t1.metadata != t2.metadata -> false
            t1.expiry != t2.expiry -> false
            t1.startTime != t2.startTime -> false
            t1.duration != t2.duration -> false
            isValidNowExclusive(t1, generatedTime) != isValidNowExclusive(t2, generatedTime2) -> false
            isValidNow(t1, generatedTime) != isValidNow(t2, generatedTime2) -> false
            t1.activationStatus != t2.activationStatus -> false
            else -> true
        }
    }

    override fun areContentsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean {
        if (oldItem is TicketItem.Single && newItem is TicketItem.Single) {
            // Single rows also differ when buyAgainState or itsoProductSynced differs, whatever
            // the ticket.
            return true
                    .and(oldItem.buyAgainState == newItem.buyAgainState)
                    .and(oldItem.itsoProductSynced == newItem.itsoProductSynced)
                    .and(
                        areTicketsEqual(
                            oldItem.item, oldItem.generatedTime,
                            newItem.item, newItem.generatedTime
                        )
                    )
        }
        if (oldItem is TicketItem.Group && newItem is TicketItem.Group) {
            val ticketsAreEqual = when {
                oldItem.itsoProductSynced != newItem.itsoProductSynced -> false
                oldItem.bundleId != newItem.bundleId -> false
                // With equal sizes, only the first ticket of each group is compared. Two empty
                // groups would make first() throw NoSuchElementException.
                oldItem.items.size != newItem.items.size -> false
                else -> {
                    val item0 = oldItem.items.first()
                    val newItem0 = newItem.items.first()
                    areTicketsEqual(item0,
                        oldItem.generatedTime, newItem0, newItem.generatedTime)
                }
            }
            return ticketsAreEqual
        }
        if (oldItem is TicketItem.AdditionalItsoTickets && newItem is TicketItem.AdditionalItsoTickets) {
            // The extra-tickets row changes only when its count changes.
            return oldItem.count == newItem.count
        }
        // Rows of two different kinds are never equal in content.
        return false
    }

    override fun areItemsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean {
        if (oldItem is TicketItem.Single && newItem is TicketItem.Single) {
            return oldItem.item.ticketId == newItem.item.ticketId
        }
        if (oldItem is TicketItem.Group && newItem is TicketItem.Group) {
            return oldItem.bundleId == newItem.bundleId
        }
        if (oldItem is TicketItem.AdditionalItsoTickets && newItem is TicketItem.AdditionalItsoTickets) {
            return true
        }
        return false
    }
}

/*
 * Adapter for expired tickets. It reuses TicketListAdapter with the wallet clock and supplies its
 * own layout resource. walletClock is also kept as a property because TicketViewHolder reads it
 * for status text.
 */
package app.wallet.expired

import settings.ComponentHolder
import itemclicks.ItemDispatcher

import app.tickets.list.TicketListAdapter
import app.tickets.list.BaseTicketViewHolder
import app.tickets.list.TicketPlaceholderViewHolder

import androidx.recyclerview.widget.RecyclerView

import android.view.ViewGroup

import java.time.Clock

import layout.ViewInflater

class ExpiredTicketAdapter(
        componentHolder: ComponentHolder,
        itemClicks: ItemDispatcher,
        val walletClock: Clock
) : TicketListAdapter(componentHolder, itemClicks, walletClock) {
  val layoutRes: Int = 2131886090

  override fun getLayoutResId(): Int = layoutRes

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTicketViewHolder =
          when(viewType) {
            // Only view type 0 builds a real ticket row. Every other value, including unknown
            // ones, gets the placeholder layout.
            0 -> TicketViewHolder(
                    this,
                    ViewInflater.inflate(parent, 2131558632, parent, false, "inflate(...)")
            )
            else -> TicketPlaceholderViewHolder(this,
                    ViewInflater.inflate(parent, 2131558580, parent, false, "inflate(...)"))
          }
}

package ticket.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.services.TicketServices
import app.settings.SettingsRepository
import app.tickets.list.BaseTicketListAdapter
import app.tickets.list.TicketPlaceholderViewHolder
import app.tickets.list.BaseTicketViewHolder
import java.time.Clock
import travel.nornerio.app.R

/**
 * This [RecyclerView.Adapter] shows ticket items for view type 0 and placeholder items for any other view type.
 * @param clock The clock implementation used to update item validities, see [Clock] for more information.
 */
class TicketListAdapter(
    settings: SettingsRepository,
    services: TicketServices,
    clock: Clock
) : BaseTicketListAdapter(settings, services, clock) {

    /**
     * View type 0 inflates view_ticket_item, whose root must be a TicketView because
     * TicketViewHolder casts it. Every other view type gets a placeholder. Views are inflated
     * without attaching, because RecyclerView adds them to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTicketViewHolder =
        when {
            viewType == 0 ->
                TicketViewHolder(this, LayoutInflater.from(parent.context).inflate(
                    R.layout.view_ticket_item, parent, false))
            else ->
                TicketPlaceholderViewHolder(this, LayoutInflater.from(parent.context).inflate(
                    R.layout.view_details_card, parent, false))
        }

}

/*
 * Turns one TicketModel into title/content rows shown in a RecyclerView. setTicket empties the
 * shared items list, adds a TicketInfoRow for each ticket field that is present and passes
 * hasFilter against selectedTypes, then notifies the adapter. getItemCount and onBindViewHolder
 * read that same list, so no rows show until setTicket has run. Layout settings come from the
 * config reached through ticketRepository.
 */
package app.ticket.ui

import components.ComponentHolder
import app.config4.RemoteConfigSettings as ConfigScope
import app.config4.AppClientConfig
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.task.DeferredTask
import jl.ResourceProvider
import app.ticketing.ItemSource
import travel.nornerio.app.ui.views.TicketInfoItemView
import w.ViewInflater
import app.account.model.UserInfo
import app.util3.formatDate
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import utils.formatMoney

class TicketInfoAdapter(
    @JvmField val context: Context,
    @JvmField val ticketRepository: ComponentHolder,
    @JvmField val resourceProvider: ResourceProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemSource {

    /**
     * The DeferredTask runs once, on the first read of selectedTypes, and its result is kept for
     * later reads.
     */
    @JvmField
    val selectedTypesLazy: Lazy<Any?> = lazy(DeferredTask(13, this))

    @JvmField
    val items: ArrayList<TicketInfoRow> = ArrayList<TicketInfoRow>()

    /**
     * Re-read on every access, and throws ClassCastException if ticketRepository is not an
     * AppClientConfig.
     */
    val config: ConfigScope
        get() = (this.ticketRepository as AppClientConfig).config

    /**
     * title is a string resource id resolved through context at the time the row is added, and the
     * result is ArrayList.add's, which is always true.
     */
    fun addRow(content: String, largeText: Boolean, title: Int): Boolean = this.items.add(TicketInfoRow(title = this.context.getString(title), content = content, largeText = largeText))

    /**
     * The cast checks only that the value is a Set; the element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedTypes: Set<TicketInfoField>
        get() = this.selectedTypesLazy.value as Set<TicketInfoField>

    /**
     * Rebuilds the rows for [ticket] (none without one), in the order and under the config's row
     * filter that the ticket info callback (OperatorListAction kind 18) uses; the user's info adds
     * no row of its own.
     */
    override fun setTicket(ticket: TicketModel?, userInfo: UserInfo?, context: Context) {
        items.clear()
        if (ticket != null) {
            // Only the valid-from, valid-until and zones rows follow this config flag; every later
            // row passes false.
            val largeText = config.ticketValidationLargeText
            // No row when startTime is null or the filter excludes ValidFromRow; the date is
            // formatted in the ticket's own timezone.
            ticket.startTime?.takeIf { hasFilter(selectedTypes, ValidFromRow) }
                ?.let { addRow(it.formatDate(ticket.timezone, config, context), largeText, 2132019071) }
            ticket.expiry?.takeIf { hasFilter(selectedTypes, ValidUntilRow) }
                ?.let { addRow(it.formatDate(ticket.timezone, config, context), largeText, 2132019070) }
            // Zone labels are joined with ", ", so zones labelled A and B give one row reading "A,
            // B"; no row when there are no zone restrictions.
            ticket.restrictions.takeIf { hasFilter(selectedTypes, ZonesRow) }
                ?.filterIsInstance<RestrictionModel.Zone>()?.takeIf { it.isNotEmpty() }
                ?.let { zones -> addRow(zones.joinToString(", ") { it.detail.label }, largeText, 2132019072) }
            // The first and last journeys get a row each (the same one twice for a single journey).
            ticket.restrictions.takeIf { hasFilter(selectedTypes, JourneyRow) }
                ?.filterIsInstance<RestrictionModel.Journey>()?.takeIf { it.isNotEmpty() }
                ?.let { journeys ->
                    addRow(journeys.first().detail.label, false, 2132019058)
                    addRow(journeys.last().detail.label, false, 2132019059)
                }
            // An empty description gives no row, even when NotesRow is allowed.
            ticket.description?.takeIf { it.isNotEmpty() && hasFilter(selectedTypes, NotesRow) }
                ?.let { addRow(it, false, 2132019064) }
            ticket.metadata?.priceLevel?.takeIf { it.isNotEmpty() && hasFilter(selectedTypes, MetadataRow) }
                ?.let { addRow(it, false, 2132019063) }
            // No row when the price or its gross amount is null.
            ticket.purchasePrice?.grossAmount?.takeIf { hasFilter(selectedTypes, PriceRow) }
                ?.let { addRow(resourceProvider.formatMoney(it, true), false, 2132019068) }
        }
        // Runs even when ticket is null, so the list is emptied on screen too.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder =
        TicketInfoViewHolder(
            ViewInflater.inflate(viewGroup, 2131558634, viewGroup, false, "inflate(...)"),
        )

    /**
     * The cast throws if the holder is not a TicketInfoViewHolder; onCreateViewHolder only ever
     * creates that type.
     */
    override fun onBindViewHolder(h0: RecyclerView.ViewHolder, i: Int) {
        val h0 = h0 as TicketInfoViewHolder
        // Destructuring follows TicketInfoRow's declaration order: title, content, largeText.
        val (title, content, largeText) = this.items.get(i)
        ((h0.binding).secondary as TicketInfoItemView).setLargeText(largeText)
        (((h0.binding)).secondary as TicketInfoItemView).setTitle(title)
        (((h0.binding)).secondary as TicketInfoItemView).setContent(content)
    }

    companion object {
        // AllFields matches every type, NoFields matches none; otherwise the type itself must be present.
        @JvmStatic
        fun hasFilter(items: Collection<TicketInfoField>, type: TicketInfoField): Boolean =
            if ((items).contains(AllFields)) {
                // AllFields is checked first, so a set holding both AllFields and NoFields gives
                // true.
                true
            } else if ((items).contains(NoFields)) {
                false
            } else {
                (items).contains(type)
            }
    }
}

/*
 * Holds a ticket's ordered detail rows and turns each into a cell. A row's kind is its view type;
 * onCreateViewHolder maps that kind to one of four holder classes plus a holder-internal viewType,
 * and onBindViewHolder hands the row to that holder's bind. Holders read shared state back from
 * this adapter: the expanded flag, context, clock, session, store and validator. Header holders
 * push info-button clicks into tapSubject. Rows are added through the public items list and
 * addItem, neither of which notifies RecyclerView itself.
 */
package app.ticket.detail

import android.content.Context
import app.config4.RemoteConfigSettings
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import links.LinkRepository
import restrictions.RestrictionListSource
import session.Session
import session.SessionSource
import app.tickets.SmartcardManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.ticketing.TicketNavigationStore
import travel.nornerio.app.R
import store.StoreProvider

class TicketDetailAdapter(
        val context: Context,
        val resources: RestrictionListSource,
        val sessionSource: SessionSource,
        val clock: Clock,
        val storeProvider: StoreManager,
        val analytics: LinkRepository,
        val validator: SmartcardManager
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), TicketNavigationStore {
    /**
     * Shared by every header row on bind; changing it shows only after a rebind.
     */
    var expanded = false

    /**
     * Position order here is display order; the list is mutable by callers.
     */
    val items = ArrayList<TicketDetail>()

    /**
     * Receives every info-button click from all header holders; subscribers see a stream with no
     * row identity.
     */
    val tapSubject = PublishSubject.create<Any>()

    fun session(): Session {
        return sessionSource.config
    }

    override fun getItemCount() = items.size

    /**
     * Whatever kind a row reports must be one of the values onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int) = items[position].kind

    /**
     * Every holder created below implements TicketDetailBinder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TicketDetailBinder).bind(items[position])
    }

    /**
     * Mapping: 0 header, 1 status and 3 terms share StatusHolder (0 and 1), 2 value and 5 divider
     * share ValueImageHolder (0 and 1), 4 usage and 6 activation share TextPairHolder (1 and 0).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return with(LayoutInflater.from(parent.context)) {
            when (viewType) {
                0 -> {
                    ProductHeaderHolder(
                        this@TicketDetailAdapter,
                        inflate(R.layout.cell_text_product_header, parent, false),
                        )
                }
                1 -> {
                    StatusHolder(
                        this@TicketDetailAdapter,
                        inflate(R.layout.cell_text_status, parent, false),
                        0,
                        )
                }
                2 -> {
                    ValueImageHolder(
                        inflate(R.layout.cell_text_image, parent, false),
                        0,
                        )
                }
                3 -> {
                    StatusHolder(
                        this@TicketDetailAdapter,
                        inflate(R.layout.cell_text_terms, parent, false),
                        1,
                        )
                }
                4 -> {
                    TextPairHolder(
                        inflate(R.layout.cell_text_pair, parent, false),
                        1,
                        )
                }
                5 -> {
                    ValueImageHolder(
                        inflate(R.layout.cell_divider, parent, false),
                        1,
                        )
                }
                6 -> {
                    TextPairHolder(
                        inflate(R.layout.cell_text_pair, parent, false),
                        0,
                        )
                }
                else -> {
                    // A row with an unmapped kind fails here when its cell is first created.
                    throw IllegalArgumentException()
                }
            }
        }
    }

    /**
     * Appends DividerItem(inset, false); e.g. items ending in a divider plus ignoreIfTrailing =
     * true stays unchanged, while the default call would add a second divider.
     */
    fun addItem(inset: Boolean = false, ignoreIfTrailing: Boolean = false) {
        // With ignoreIfTrailing, a list that already ends with a divider gets no second one.
        if (ignoreIfTrailing && items.lastOrNull() is DividerItem) return
        items.add(DividerItem(inset, false))
    }

    /** The remote settings the detail rows read (start leeway, terms link). */
    val appSession: RemoteConfigSettings get() = sessionSource.config

    /** The title of a restriction's detail row: validity windows or zones. */
    fun RestrictionListSource.describe(restriction: RestrictionModel): String = context.getString(
        if (restriction is RestrictionModel.Zone) R.string.ticketdetails_zones else R.string.ticketdetails_validity
    )
}

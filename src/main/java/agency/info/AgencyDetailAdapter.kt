/*
 * Renders a list of AgencyDetail rows in a RecyclerView and publishes row clicks through two
 * subjects. getItemViewType turns each row's AgencyDetailType ordinal into a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the row
 * to that holder's bind. Holders keep the adapter so they can push clicks into its subjects and
 * call contact and iconFor while binding.
 */
package agency.info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.agencies_api.PresenceModel
import co.zenbevo.android.lib.agencies_api.PresenceNature
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.NoWhenBranchMatchedException
import app.util2.ThemeColors

class AgencyDetailAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PurchaseBarScopedService {
    /**
     * PresenceViewHolder feeds the PresenceDetail of each clicked presence row into this subject.
     */
    val connectClicks = PublishSubject.create<PresenceDetail>()
    /**
     * CustomLinkViewHolder feeds the CustomLinkDetail of each clicked link row into this subject;
     * as a PublishSubject it replays nothing to late subscribers.
     */
    val socialClicks = PublishSubject.create<AgencyDetail>()
    val items = ArrayList<AgencyDetail>()

    /**
     * True only for a CustomerServices presence whose comma-separated tags hold exactly
     * UT:support_portal. Null tags count as empty and entries are not trimmed, so
     * "x,UT:support_portal" gives true while "x, UT:support_portal" gives false.
     */
    fun contact(model: PresenceModel) =
        model.let { it.nature == PresenceNature.CustomerServices && "UT:support_portal" in it.tags.orEmpty().split(",") }

    override fun getItemCount() = items.size

    // view type for each detail type, by ordinal
    override fun getItemViewType(position: Int) = items[position].type.ordinal.run {
        // DIVIDER (ordinal 3) and HEADER (ordinal 4) swap numbers here, so DIVIDER gets view type
        // 4 and HEADER gets 3.
        when (this) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 4
            4 -> 3
            5 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as AgencyDetailViewHolder).bind(items[position])

    /**
     * SOCIAL (view type 1) has no branch of its own and falls to else as a contact row; link,
     * connect and contact rows inflate the same layout, which their holders cast to ItemRowView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> TextViewHolder(LayoutInflater.from(parent.context).inflate(2131558599, parent, false))
            2 -> CustomLinkViewHolder(this, LayoutInflater.from(parent.context).inflate(2131558582, parent, false))
            3 -> SimpleViewHolder(LayoutInflater.from(parent.context).inflate(2131558596, parent, false))
            4 -> SimpleViewHolder(LayoutInflater.from(parent.context).inflate(2131558595, parent, false))
            // The third argument is PresenceViewHolder's viewType: 0 here for CONNECT rows, 1 in
            // the else branch for contact rows.
            5 -> PresenceViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(2131558582, parent, false),
                0
            )

            else -> PresenceViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(2131558582, parent, false),
                1
            )
        }

    /**
     * Row kinds by ordinal, as getItemViewType maps them: title text, contact presence, custom link,
     * divider, header spacing, connect presence.
     */
    enum class AgencyDetailType { TITLE, SOCIAL, CUSTOM_LINK, DIVIDER, HEADER, CONNECT }

    companion object {
        /** A customer-services presence tagged as the support portal ([contact] without an adapter). */
        @JvmStatic
        fun isSupportPortal(model: PresenceModel) =
            model.nature == PresenceNature.CustomerServices && "UT:support_portal" in model.tags.orEmpty().split(",")

        // drawable for each PresenceKind, by ordinal
        @JvmStatic
        fun iconFor(adapter: AgencyDetailAdapter, kind: PresenceKind, context: Context) =
            adapter.run {
                // Ordinals 5 and 23 share one drawable, and an ordinal past 23 throws. The chosen
                // id is resolved against the given context.
                when (kind.ordinal) {
                    0 -> 2131230977
                    1 -> 2131230976
                    2 -> 2131230984
                    3 -> 2131230969
                    4 -> 2131230967
                    5, 23 -> 2131230989
                    6 -> 2131230979
                    7 -> 2131230987
                    8 -> 2131230968
                    9 -> 2131230974
                    10 -> 2131230978
                    11 -> 2131230990
                    12 -> 2131230975
                    13 -> 2131230973
                    14 -> 2131230983
                    15 -> 2131230972
                    16 -> 2131230982
                    17 -> 2131230986
                    18 -> 2131230970
                    19 -> 2131230971
                    20 -> 2131230988
                    21 -> 2131230980
                    22 -> 2131230981
                    else -> throw NoWhenBranchMatchedException()
                }
            }.let { ThemeColors.resolveDrawable(context, it) }
    }
}

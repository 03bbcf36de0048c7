/*
 * Binds one presence row into an ItemRowView. The row is a ConnectDetail or a ContactDetail,
 * depending on the viewType given at creation. bind stores the detail in presence, and the click
 * stream set up in init emits that value into the adapter's connectClicks. Icons come from
 * AgencyDetailAdapter.iconFor, and labels come from string resources chosen by the presence's kind
 * or nature ordinal. A row is enabled only for a fixed set of kinds, or when its value is a valid
 * URL.
 */
package agency.info

import android.view.View
import android.webkit.URLUtil
import app.ui.binding.MultiViewBinding
import co.zenbevo.android.lib.agencies_api.PresenceKind
import kotlin.NoWhenBranchMatchedException
import travel.nornerio.app.ui.views.ItemRowView
import app.util2.ThemeColors
import com.jakewharton.rxbinding4.view.clicks

// viewType 0 shows a connect row, any other value a contact row
class PresenceViewHolder(val adapter: AgencyDetailAdapter, v: View, val viewType: Int) :
    AgencyDetailViewHolder(v) {

    /**
     * bind sets this before filling the row, so clicks report the row that was bound last.
     */
    lateinit var presence: PresenceDetail
    val binding = (v as ItemRowView).let { MultiViewBinding(it, it, 1) }

    init {
        if (viewType == 1) {
            v.clicks().map { presence }.subscribe(adapter.connectClicks)
        } else {
            v.clicks().map { presence }.subscribe(adapter.connectClicks)
        }
    }

    override fun bind(agencyDetail: AgencyDetail) {
        // The cast in each branch assumes the adapter built this holder with the viewType that
        // matches the row: 0 for CONNECT rows, 1 for SOCIAL rows.
        when (viewType) {
            0 -> {
                val connect = (agencyDetail as ConnectDetail).also { presence = it }
                (binding.primary as ItemRowView).also { row ->
                    row.icon = AgencyDetailAdapter.iconFor(adapter, connect.model.kind, row.context)
                    // title string for each PresenceKind, by ordinal
                    row.titleText = when (connect.model.kind.ordinal) {
                        0 -> 2132018448
                        1 -> 2132018441
                        2 -> 2132018447
                        3 -> 2132018434
                        4 -> 2132018432
                        5 -> 2132018452
                        6 -> 2132018442
                        7 -> 2132018450
                        8 -> 2132018433
                        9 -> 2132018439
                        10 -> 2132018463
                        11 -> 2132018453
                        12 -> 2132018440
                        13 -> 2132018438
                        14 -> 2132018446
                        15 -> 2132018437
                        16 -> 2132018445
                        17 -> 2132018449
                        18 -> 2132018435
                        19 -> 2132018436
                        20 -> 2132018451
                        21 -> 2132018443
                        22 -> 2132018444
                        23 -> 2132017347
                        else -> throw NoWhenBranchMatchedException()
                    }.let { row.resources.getString(it) }
                    row.subtitleText = null
                    row.isEnabled = connect.model.kind.let {
                        listOf(
                            PresenceKind.Telephone,
                            PresenceKind.SMS,
                            PresenceKind.WebPage,
                            PresenceKind.Email,
                            PresenceKind.Twitter
                        ).contains(it) || URLUtil.isValidUrl(connect.model.value)
                    }
                }
            }

            else -> {
                (agencyDetail as ContactDetail).also { presence = it }.let { contact ->
                    (binding.primary as ItemRowView).also { row ->
                        if (adapter.contact(contact.model)) {
                            row.icon =
                                ThemeColors.resolveDrawable(row.context, 2131231168)
                            row.titleText = row.context.getString(2132017749)
                        } else {
                            row.icon = AgencyDetailAdapter.iconFor(adapter, contact.model.kind, row.context)
                            // Other contacts show the presence value itself as their title.
                            row.titleText = contact.model.value
                        }
                        // subtitle string for each PresenceNature, by ordinal; none for the rest
                        row.subtitleText =
                            contact.model.nature.let {
                                // Natures past ordinal 8 give null, so the row shows no subtitle
                                // instead of throwing as the kind lookups do.
                                when (it.ordinal) {
                                    0 -> 2132018455
                                    1 -> 2132018459
                                    2 -> 2132018456
                                    3 -> 2132018457
                                    4 -> 2132018462
                                    5 -> 2132018460
                                    6 -> 2132018458
                                    7 -> 2132018461
                                    8 -> 2132018454
                                    else -> null
                                }
                            }?.let { row.resources.getString(it) }
                        // Same enabling rule as the connect branch.
                        row.isEnabled = contact.model.kind.let {
                            listOf(
                                PresenceKind.Telephone,
                                PresenceKind.SMS,
                                PresenceKind.WebPage,
                                PresenceKind.Email,
                                PresenceKind.Twitter
                            ).contains(it) ||
                                    URLUtil.isValidUrl(contact.model.value)
                        }
                    }
                }
            }
        }
    }
}

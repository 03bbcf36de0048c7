/*
 * Holds an operator row: each tap sends the agency last bound into the adapter's subject, and each
 * bind fills the title, subtitle, logo with an initials badge, and a spoken description.
 */
package app.operatorlist

import app.agencies2.OperatorListItem
import app.agencies2.OperatorItem2

import app.ui.binding.SingleViewBinding

import app.util2.ThemeColors
import app.util2.ViewClicks

import app.ui.badge.TextBadgeDrawable

import androidx.core.content.ContextCompat as ColorCompat
import app.fonts.FontCompat

import app.util3.AgencyUtils
import app.util3.ColorUtils

import android.view.View

import co.zenbevo.android.lib.agencies_api.AgencyModel

import io.reactivex.rxjava3.subjects.PublishSubject

import travel.nornerio.app.ui.views.PlaceRowView

class PlaceRowViewHolder(adapter: OperatorListAdapter, view: View) :
    OperatorViewHolder(view) {

    /**
     * Set on each bind, so taps emit whatever agency the row shows now.
     */
    lateinit var model: AgencyModel
    val binding: SingleViewBinding

    init {
        val rowView = view as PlaceRowView
        binding = SingleViewBinding(rowView, 2)
        // model is read at tap time, not at subscription, so a recycled holder emits its current
        // agency.
        ViewClicks.clicks(rowView).map {
            model
        }.subscribe(adapter.payload as PublishSubject<Any>)
    }

    override fun bind(item: OperatorListItem) {
        // Items reaching this holder must be OperatorItem2.
        val agency = (item as OperatorItem2).agency.also {
            model = it
        }

        with (binding.view as PlaceRowView) {

            // Falls back to the agency's name when there is no display name, and to its operating
            // area when there is no subtitle. The same pairs build the content description below.
            titleText = agency.displayName ?: agency.name
            subtitleText = agency.subtitle ?: agency.operatingAreaName

            val branding = agency.branding
            // The badge fills with the parsed primary color and draws its text in a color
            // contrasting with it; if the color does not parse, both fall back to fixed color
            // resources.
            loadImage(
                branding.logoUrl,
                TextBadgeDrawable(
                    text = AgencyUtils.getAgencyInitials(agency),
                    textSize = context.resources.getDimension(2131166058),
                    fillColor = ColorUtils.parseColorOrNull(branding.primaryColor)
                        ?: ColorCompat.getColor(context, 2131100498),
                    textColor = ColorUtils.parseColorOrNull(branding.primaryColor)
                        ?.let { embeddedColor ->
                            ThemeColors.contrastingColor(embeddedColor, context)
                        }
                        ?: ColorCompat.getColor(context, 2131100629),
                    typeface = FontCompat.getFont(2131296260, context),
                    cornerRadius = context.resources.getDimension(2131166219)
                )
            )

            // Built from the same fallbacks as the visible text: with no display name or subtitle,
            // an agency named A in area B reads "A, B".
            contentDescription = (agency.displayName ?: agency.name) +
                    ", " + (agency.subtitle ?: agency.operatingAreaName)

        }
    }

}

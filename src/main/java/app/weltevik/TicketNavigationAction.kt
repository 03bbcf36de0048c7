/*
 * Handles two streams for the ticket navigation bar. Kind 0 takes orientation readings and shifts
 * the anti-fraud view in proportion to tilt. Any other kind takes a holder of the current ticket
 * and applies its colour and operator branding. Both branches write straight into the fragment's
 * view binding, so they must run while that binding exists. The ticket branch returns once a
 * ticket is handled and otherwise falls through to a placeholder logo.
 */
package app.weltevik

import android.content.res.ColorStateList
import android.view.View
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.resource.ValueHolder
import androidx.core.content.ContextCompat
import app.util3.ColorUtils
import app.util3.loadImageUri
import app.util3.OrientationMath
import app.util3.PlaceholderDrawables
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import sensors.OrientationObservation
import travel.nornerio.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment

/** Observers of the ticket navigation bar; [kind] selects which one runs. */
internal class TicketNavigationAction(
    @JvmField val fragment: TicketNavigationBarFragment,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {

        when (kind) {
            0 -> {
                var request = p1 as OrientationObservation
                var next = fragment.binding.antiFraudView
                var actual = fragment.tiltRange
                var offset = OrientationMath.azimuthOffset(request, actual)
                // The azimuth offset is scaled by the tilt range and reversed, so an offset of 5
                // with a tiltRange of 30 gives -5 / 30 * 15 = -2.5.
                next.horizontalTranslationMultiplier = -offset / actual * 15
                // Vertical shift is 3 at zero pitch, 0 when pitch equals tiltRange, and 6 when
                // pitch is minus tiltRange.
                fragment.binding.antiFraudView.verticalTranslationMultiplier = (-request.pitch / fragment.tiltRange + 1.0f) * 3
            }
            else -> {
                // A null holder or a holder with a null ticket skips this block and ends at the
                // placeholder logo below.
                val holder = p1 as ValueHolder<*>?
                if (holder != null) {
                    val model = holder.value as TicketModel?
                    if (model != null) {
                        // A missing or unparseable hex code leaves the bubble, icon and text
                        // colours unchanged.
                        val colour = model.primaryColorHexCode?.let { ColorUtils.parseColorOrNull(it) }
                        if (colour != null) {
                            fragment.binding.antiFraudView.bubbleColor = colour
                            val button = fragment.binding.button
                            button.setIconTint(ColorStateList.valueOf(colour))
                            button.setTextColor(colour)
                        }
                        // The ticketDisplayShowBranding setting decides whether the logo view is
                        // shown at all.
                        val settings = (fragment.configProvider as AppClientConfig).config
                        when (settings.ticketDisplayShowBranding) {
                            true -> {
                                fragment.binding.imageOperatorLogo.visibility = View.VISIBLE
                                // Only the first link whose rel is operatorLogo is used; without
                                // one, a fixed drawable is shown instead.
                                val logoUrl = model._links.firstOrNull { it.rel == "operatorLogo" }?.href
                                if (logoUrl != null) {
                                    fragment.binding.imageOperatorLogo.loadImageUri(logoUrl, ContextCompat.getDrawable(fragment.requireContext(), 2131231253))
                                } else {
                                    fragment.binding.imageOperatorLogo.setImageDrawable(
                                        ContextCompat.getDrawable(fragment.requireContext(), 2131231252)
                                    )
                                }
                            }
                            false -> {
                                fragment.binding.imageOperatorLogo.visibility = View.GONE
                            }
                        }
                        // Returning here keeps the placeholder code below from overwriting the
                        // ticket's logo.
                        return
                    }
                }
                // No ticket loaded: show the placeholder logo
                fragment.binding.imageOperatorLogo.visibility = View.VISIBLE
                fragment.binding.imageOperatorLogo.setImageDrawable(
                    PlaceholderDrawables.create(fragment.requireContext(), 2131166230, 524266)
                )
            }
        }
    }
}

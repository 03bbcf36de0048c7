package app.util3

import app.util2.ThemeColors.contrastingTextColor
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import travel.nornerio.app.ui.views.TicketView

/**
 * Themes a ticket row's buttons with the ticket's own colour, as product rows are themed with
 * their provider's: the primary button is filled with the ticket's primary colour and labelled in
 * a colour that contrasts with it, and the outlined buttons (secondary, warning action) take the
 * primary colour for their text and stroke. Without a colour, or one that does not parse, the
 * app's defaults apply.
 */
fun TicketView.bindDetails(ticket: TicketModel) {
    val ticketColor = ticket.primaryColorHexCode?.let(ColorUtils::parseColorOrNull)
    primaryButtonBackgroundTintList = ColorUtils.createPrimaryColorStateList(context, ticketColor)
    primaryButtonForegroundTintList = ColorUtils.createSecondaryColorStateList(
        context,
        ticketColor?.let { contrastingTextColor(it, context) }
    )
    val accent = ColorUtils.createAccentColorStateList(context, ticketColor)
    secondaryButtonForegroundTintList = accent
    secondaryButtonStrokeColor = accent
    warningActionButtonForegroundTintList = accent
    warningActionButtonStrokeColor = accent
}

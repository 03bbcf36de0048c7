package app.util3

import app.util2.ThemeColors
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import travel.nornerio.app.ui.views.TicketView

/**
 * Gives a ticket card its operator's theme, as the product list does for its buttons: the
 * ticket's primary colour (if any, else the app's) fills the primary button, with a contrasting
 * text colour; the secondary and warning-action buttons take it as text and stroke colour.
 */
object TicketDetailsBinder {
    fun bind(view: TicketView, ticket: TicketModel) {
        val context = view.context
        val theme = ticket.primaryColorHexCode?.let(ColorUtils::parseColorOrNull)
        view.primaryButtonBackgroundTintList = ColorUtils.createPrimaryColorStateList(context, theme)
        view.primaryButtonForegroundTintList = ColorUtils.createSecondaryColorStateList(
            context, theme?.let { ThemeColors.contrastingTextColor(it, context) }
        )
        view.secondaryButtonForegroundTintList = ColorUtils.createAccentColorStateList(context, theme)
        view.secondaryButtonStrokeColor = ColorUtils.createMutedColorStateList(context, theme)
        view.warningActionButtonForegroundTintList = ColorUtils.createAccentColorStateList(context, theme)
        view.warningActionButtonStrokeColor = ColorUtils.createMutedColorStateList(context, theme)
    }

    fun bindDetails(view: TicketView, ticket: TicketModel) = bind(view, ticket)
}

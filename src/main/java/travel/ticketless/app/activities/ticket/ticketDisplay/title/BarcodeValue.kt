package travel.ticketless.app.activities.ticket.ticketDisplay.title

import android.content.Context
import app.resource.Success
import co.zenbevo.android.lib.models_common.tickets.TicketModel

/** A loaded ticket, as the ticket title shows it (the view model's ticketBarcode once it holds the ticket). */
typealias BarcodeValue = Success<TicketModel>

/** The ticket's title. */
val BarcodeValue.titleStringRes: CharSequence
    get() = get().title

/** The ticket's subtitle. */
val BarcodeValue.subtitleStringRes: CharSequence
    get() = get().subTitle

/** What the subtitle reads out: the ticket's description, or nothing (the subtitle's own text) when it has none. */
@Suppress("UNUSED_PARAMETER")
fun BarcodeValue.contentDescription(context: Context): String = get().description.orEmpty()

package transiticon

import co.zenbevo.android.lib.transit_api.model.TransitStopType
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/** app.util3's getTransitIcon, under the name its importers use. */
fun getTransitIcon(type: TransitStopType): TicketlessTransitIcon = app.util3.getTransitIcon(type)

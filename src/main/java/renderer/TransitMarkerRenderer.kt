package renderer

import co.zenbevo.android.lib.ui.map.TransitMarkerFactory
import markericons.MarkerTheme
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/** The map markers' icon cache as the journey layer draws its walking and end markers with it. */
typealias TransitMarkerRenderer = TransitMarkerFactory

/** A round marker of [icon] in [theme] ([TransitMarkerFactory.createMarker]). */
fun TransitMarkerFactory.createMarkerBitmap(
    icon: TicketlessTransitIcon,
    theme: MarkerTheme,
    selection: TransitMarkerFactory.MarkerSelection,
) = createMarker(icon, theme, selection)

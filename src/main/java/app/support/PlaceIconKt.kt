package app.support

import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * A null placeType becomes -1, which matches no ordinal, so it and any unlisted type fall through
 * to the Postcode icon.
 */
fun PlaceModel.iconResource() = when(placeType?.ordinal ?: -1) {
    // Address gets the Unknown icon, whereas TownLinearAddress shares Postcode with the fallback.
    PlaceType.Address.ordinal -> TicketlessTransitIcon.Unknown
    PlaceType.Street.ordinal -> TicketlessTransitIcon.Road
    PlaceType.TownLinearAddress.ordinal -> TicketlessTransitIcon.Postcode
    PlaceType.Coordinate.ordinal -> TicketlessTransitIcon.LatLng
    PlaceType.Town.ordinal -> TicketlessTransitIcon.Locality
    PlaceType.Poi.ordinal -> TicketlessTransitIcon.POI
    PlaceType.Stop.ordinal -> TicketlessTransitIcon.Transit
    PlaceType.Tram.ordinal -> TicketlessTransitIcon.Tram
    PlaceType.Subway.ordinal -> TicketlessTransitIcon.Subway
    PlaceType.Rail.ordinal -> TicketlessTransitIcon.Rail
    PlaceType.Bus.ordinal -> TicketlessTransitIcon.Bus
    PlaceType.Ferry.ordinal -> TicketlessTransitIcon.Ferry
    PlaceType.CableCar.ordinal -> TicketlessTransitIcon.CableCar
    PlaceType.Gondola.ordinal -> TicketlessTransitIcon.Gondola
    PlaceType.Funicular.ordinal -> TicketlessTransitIcon.Funicular
    PlaceType.Air.ordinal -> TicketlessTransitIcon.Air
    PlaceType.CycleHire.ordinal -> TicketlessTransitIcon.CycleHired
    PlaceType.ParkAndRide.ordinal -> TicketlessTransitIcon.Parking
    else -> TicketlessTransitIcon.Postcode
}.iconRes

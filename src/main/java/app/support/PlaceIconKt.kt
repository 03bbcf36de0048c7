package app.support

import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * A null placeType becomes -1, which matches no ordinal, so it and any unlisted type fall through
 * to the Postcode icon.
 */
fun PlaceModel.iconResource() = when(placeType?.ordinal ?: -1) {
    // Place gets the Unknown icon, whereas Postcode shares its icon with the fallback.
    PlaceType.Place.ordinal -> TicketlessTransitIcon.Unknown
    PlaceType.Road.ordinal -> TicketlessTransitIcon.Road
    PlaceType.Postcode.ordinal -> TicketlessTransitIcon.Postcode
    PlaceType.LatLng.ordinal -> TicketlessTransitIcon.LatLng
    PlaceType.Locality.ordinal -> TicketlessTransitIcon.Locality
    PlaceType.POI.ordinal -> TicketlessTransitIcon.POI
    PlaceType.TransitStop.ordinal -> TicketlessTransitIcon.Transit
    PlaceType.TransitStopTram.ordinal -> TicketlessTransitIcon.Tram
    PlaceType.TransitStopSubway.ordinal -> TicketlessTransitIcon.Subway
    PlaceType.TransitStopRail.ordinal -> TicketlessTransitIcon.Rail
    PlaceType.TransitStopBus.ordinal -> TicketlessTransitIcon.Bus
    PlaceType.TransitStopFerry.ordinal -> TicketlessTransitIcon.Ferry
    PlaceType.TransitStopCableCar.ordinal -> TicketlessTransitIcon.CableCar
    PlaceType.TransitStopGondola.ordinal -> TicketlessTransitIcon.Gondola
    PlaceType.TransitStopFunicular.ordinal -> TicketlessTransitIcon.Funicular
    PlaceType.TransitStopAir.ordinal -> TicketlessTransitIcon.Air
    PlaceType.CycleHireDock.ordinal -> TicketlessTransitIcon.CycleHired
    PlaceType.CarParkingSpace.ordinal -> TicketlessTransitIcon.Parking
    else -> TicketlessTransitIcon.Postcode
}.iconRes

/** [iconResource] for callers that pass the place as an argument. */
@JvmName("iconResourceOf")
fun iconResource(place: PlaceModel): Int = place.iconResource()

/** [iconResource] as a property, as the journey results' node buttons read it. */
val PlaceModel.iconResource: Int
    get() = iconResource()
